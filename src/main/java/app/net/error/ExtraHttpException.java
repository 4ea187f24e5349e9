/*
 * An HttpException that also carries an optional extra string beside its code and message; the
 * two-argument constructor leaves that string null.
 */
package app.net.error;

import com.qualerel.net.exception.HttpException;

public class ExtraHttpException extends HttpException {
    private String extra;
    public ExtraHttpException(int code, String extra, String msg) {
        super(code, msg);
        this.extra = extra;
    }
    public ExtraHttpException(int code, String msg) {
        this(code, null, msg);
    }
}
