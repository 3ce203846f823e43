package app.network;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns a failed vehicle-backend call into the text the user is shown and a code; code is empty when there is none.
 */
public final class ErrorMapper {

    public static final class ErrorInfo {
        public final String code;
        public final String message;

        ErrorInfo(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static ErrorInfo toErrorInfo(Throwable e) {
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            return new ErrorInfo(String.valueOf(status), status == 401 ? "登录已失效，请重新登录" : "服务器异常，请稍后重试");
        }
        if (e instanceof SocketTimeoutException) {
            return new ErrorInfo("", "网络连接超时，请重试");
        }
        if (e instanceof IOException) {
            return new ErrorInfo("", "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException) {
            return new ErrorInfo("", "数据解析失败");
        }
        return new ErrorInfo("", "请求失败，请重试");
    }
}
