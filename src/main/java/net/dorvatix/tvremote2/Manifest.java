/*
 * Exposes a single permission name string as the constant Manifest.permission.C2D_MESSAGE.
 */
package net.dorvatix.tvremote2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.irtvremotecontrol.permission.C2D_MESSAGE";
    }
}
