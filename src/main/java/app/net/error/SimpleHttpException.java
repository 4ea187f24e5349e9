package app.net.error;

import com.qualerel.net.exception.HttpException;

public class SimpleHttpException extends HttpException {
    private int flag=0;
    /**
     * 构造HTTP异常
     *
     * @param code 错误代码
     * @param msg  错误原因
     */
    public SimpleHttpException(int code, String msg) {
        // Delegates code and message to the library exception; the flag field stays at 0 on every
        // path shown.
        super(code, msg);
        flag=0;
    }
}
