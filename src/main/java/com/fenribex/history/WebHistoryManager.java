/*
 * Singleton that loads every saved web history entry, newest first. DbHelper.initialize must run
 * before initialize, or getInstance returns null.
 */
package com.fenribex.history;

import com.fenribex.db.DbHelper;
import com.fenribex.download.core.WebHistory;

import java.util.List;

public enum WebHistoryManager {
    INSTANCE;

    private List<WebHistory> webHistory;

    public void initialize() {
        webHistory = DbHelper.getInstance().getAllWebHistory();
    }
}
