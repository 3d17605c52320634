/*
 * One download whose running state is fixed when it is built.
 */
package com.fenribex.download.core;

public class Download {

    private boolean running;

    public Download(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
}
