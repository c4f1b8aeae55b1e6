/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant.
 */
package com.quarirex.runcowrun;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.quarirex.runcowrun.permission.C2D_MESSAGE";
    }
}
