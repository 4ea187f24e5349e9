package app.net.error;

import com.qualerel.net.exception.HttpException;

public class BodyHttpException extends HttpException {

    private String body;

    /**
     * 构造HTTP异常
     *
     * @param code 错误代码
     * @param msg  错误原因
     */
    public BodyHttpException(int code, String body, String msg) {
        super(code, msg);
        this.body = body;
    }
}
