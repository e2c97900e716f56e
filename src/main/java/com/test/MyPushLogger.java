/*
 * Prints the level and message together on standard output, unseparated.
 */
package com.test;

import com.edu.common.ILogger;

class MyPushLogger implements ILogger {
    @Override
    public void log(int level, String msg) {
        System.out.println("" + level + msg);
    }
}
