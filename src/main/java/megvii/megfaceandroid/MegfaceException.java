/*
 * Checked exception for tracker and attribute setup failures, carrying a message, a cause, or
 * both.
 */
package megvii.megfaceandroid;

public class MegfaceException extends Exception {

    public MegfaceException(String reason) {
        super(reason);
    }

    public MegfaceException(Throwable throwable) {
        super(throwable);
    }

    public MegfaceException(String reason, Throwable throwable) {
        super(reason, throwable);
    }

}
