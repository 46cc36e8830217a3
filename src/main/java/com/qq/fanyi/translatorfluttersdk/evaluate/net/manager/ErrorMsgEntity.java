/*
 * Holds one error report: the session uuid it belongs to, its ExceptionType, and a description
 * that the constructor sets to the type's name.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.manager;

public class ErrorMsgEntity {
    public ExceptionType type = ExceptionType.EXCEPTION_TYPE_NORMAL;
    public String description = "";
    public String sessionUuid = "";

    public ErrorMsgEntity(String sessionUuid,ExceptionType type)
    {
        this.sessionUuid = sessionUuid;
        this.type = type;
        this.description = type.toString();
    }

}
