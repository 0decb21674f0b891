/*
 * Holds one stored file-download record: type, download state, URL, file name, save path, bytes
 * downloaded so far and total length. FileModelDao reads and writes it as one row of the
 * FILE_MODEL table. Every field is a boxed type, so null stands for a column that holds no value.
 */
package com.comm.library.leopardkit.db;

public class FileModel {
    /**
     * Row id of the record; it stays null until FileModelDao.updateKeyAfterInsert writes back the
     * id SQLite assigned.
     */
    private Long key;
    private Integer type;// 文件类型
    private Integer state;// 文件下载状态
    private String url; // 文件下载地址
    private String fileName;
    private String fileSavePath;
    private Long progress;// 文件已下载长度
    private Long fileLength;// 文件长度

    public FileModel() {
    }

    /**
     * The argument order is the column order that FileModelDao.readEntity passes in: key, type,
     * state, url, fileName, fileSavePath, progress, fileLength.
     */
    public FileModel(Long key, Integer type, Integer state, String url,
            String fileName, String fileSavePath, Long progress,
            Long fileLength) {
        this.key = key;
        this.type = type;
        this.state = state;
        this.url = url;
        this.fileName = fileName;
        this.fileSavePath = fileSavePath;
        this.progress = progress;
        this.fileLength = fileLength;
    }

    public Long getKey() {
        return key;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getState() {
        return state;
    }

    public void setFileLength(Long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public Long getProgress() {
        return progress;
    }

    public Long getFileLength() {
        return fileLength;
    }
}
