/*
 * Holds the package's custom C2D_MESSAGE permission name as a string constant.
 */
package yuga.com.logoword;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "yuga.com.logoword.permission.C2D_MESSAGE";
    }
}
