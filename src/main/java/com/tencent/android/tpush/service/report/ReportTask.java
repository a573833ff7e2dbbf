/*
 * Runnable that keeps a MessageManager, a Context and an integer type from its constructor, and on
 * run passes the manager and context to one of two MessageManager static methods chosen by that
 * type.
 */
package com.tencent.android.tpush.service.report;

import android.content.Context;

import com.tencent.android.tpush.logging.Logger;

class ReportTask implements Runnable {
   final MessageManager messageManager;
    
    Context context;
    
    int reportType;

    public ReportTask(MessageManager manager, Context context, int reportType) {
        this.messageManager = manager;
        this.context = context;
        this.reportType = reportType;
    }

    // Dispatches the report selected by reportType to the message manager
    @Override
    public void run() {
        // Type 1 passes null and type 2 passes -1L as the last argument; any other value only logs
        // an error, so nothing is reported.
        switch (this.reportType) {
            case 1:
                MessageManager.access$7700(this.messageManager, this.context, null);
                return;
            case 2:
                MessageManager.access$8000(this.messageManager, this.context, -1L);
                return;
            default:
                Logger.error("SrvMessageManager", "unknown report type");
                return;
        }
    }
}
