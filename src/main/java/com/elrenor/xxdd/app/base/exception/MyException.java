/*
 * Checked exception (it extends Throwable, not Exception) that carries an optional string code
 * along with the usual message and cause; the code stays null unless a constructor or setCode
 * supplies it.
 */
package com.elrenor.xxdd.app.base.exception;

public class MyException extends Throwable {

    private String code;

    public MyException() {
    }

    public MyException(Throwable cause) {
        super(cause);
    }

    public MyException(String code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public MyException(String code, String message) {
        super(message);
        this.code = code;
    }

    public MyException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
