/*
 * Single callback that aborts running work; ProgressHandler calls it when its dialog is cancelled.
 */
package com.comm.library.progress;

public interface Cancellable {
    void cancel();
}
