/*
 * Robolectric tests of FileModelDao on an in-memory SQLite database. One record goes through
 * insert, update, load and delete. A record with every field null is then read back after a full
 * one. JUnit builds a new test instance for each test, so each test gets its own db field and
 * database.
 */
package com.comm.library.leopardkit.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileModelDaoTest {
    /**
     * SQLiteDatabase.create(null) opens a database held only in memory, so nothing persists
     * between tests.
     */
    private final Database db = new StandardDatabase(SQLiteDatabase.create(null));
    private final FileModelDao dao = new FileModelDao(new DaoConfig(db, FileModelDao.class));

    @Before
    public void createTable() {
        // The table must exist before any dao call, and each test starts with it empty.
        FileModelDao.createTable(db);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void recordIsInsertedReadUpdatedAndDeleted() {
        FileModel model = new FileModel(null, 1, 0, "http://127.0.0.1/app.apk", "app.apk", "/sdcard/app.apk", 0L, 2048L);
        // insert returns the new row id and also writes it into the model's key, as the next line
        // checks.
        long key = dao.insert(model);
        assertEquals(key, (long) model.getKey());

        model.setProgress(512L);
        model.setState(1);
        dao.update(model);
        // A fresh load by key checks what the update actually stored, not just the model object in
        // memory.
        FileModel read = dao.load(key);
        assertEquals("http://127.0.0.1/app.apk", read.getUrl());
        assertEquals(512L, (long) read.getProgress());
        assertEquals(1, (int) read.getState());

        dao.delete(model);
        assertNull(dao.load(key));
        assertEquals(0, dao.count());
    }

    @Test
    public void nullFieldsAreStoredAsNullNotAsThePreviousRowsValues() {
        // A full row goes in first, so a null read back below shows the empty row did not take the
        // previous row's values.
        dao.insert(new FileModel(null, 1, 2, "u", "f", "p", 3L, 4L));
        FileModel empty = new FileModel();
        dao.insert(empty);
        FileModel read = dao.load(empty.getKey());
        assertNull(read.getType());
        assertNull(read.getState());
        assertNull(read.getUrl());
        assertNull(read.getFileName());
        assertNull(read.getFileSavePath());
        assertNull(read.getProgress());
        assertNull(read.getFileLength());
    }
}
