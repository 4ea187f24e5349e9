/*
 * Wraps a framework RealResponse for JSON APIs. The constructor reads the body text once,
 * pre-parses a body using the request's type, and asks the subclass to parse the business header.
 * Accessors then expose the raw text, the parsed parts and the business result fields, turning a
 * missing header into empty strings.
 */
package com.qualerel.netframe.entity;

import net.rentarex.NetRequest;

import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;
import com.qualerel.netframe.entity.ResponseContent.Header;

public abstract class JsonResponse {

    private final RealResponse mRealResponse;

    private final String mResponseString;

    private final Object mResponseBody;

    private final Header mResponseHeader;

    /**
     * Order matters: the body string is read before any parsing. Both abstract parse methods run
     * inside this constructor, so subclass implementations must not rely on subclass fields, which
     * are set later. An HttpException from header parsing stops construction.
     */
    public JsonResponse(NetRequest request, RealResponse response)
        throws HttpException {
        mRealResponse = response;
        mResponseString = response.body().string();
        mResponseBody = getResponseBody(request.getType());
        mResponseHeader = getResponseHeader(response);
    }

    /**
     * 获取返回头
     */
    public Header getHeader() {
        return mResponseHeader;
    }

    /**
     * 返回构造时预先解析出的body
     */
    @SuppressWarnings("unchecked")
    public <T> T getPreParseResponseBody() {
        return (T) mResponseBody;
    }

    /**
     * 得到返回数据的body信息
     * 
     * @param classType body的类型
     */
    public <T> T getResponseBody(Class<T> classType) {
        ResponseContent<T> content = getResponseContent(mRealResponse,
            classType);
        return content == null ? null : content.getBody();
    }

    /**
     * 返回body和header数据
     * 
     * @param response
     * @param classType
     */
    @Deprecated
    public abstract <T> ResponseContent<T> getResponseContent(RealResponse response,
        Class<T> classType);

    /**
     * 得到头部信息
     * 
     * @param response
     */
    public abstract Header getResponseHeader(RealResponse response)
        throws HttpException;

    // 以下方法对header判空，避免空指针问题

    /**
     * 获取返回的内容
     */
    public String getResponseContent() {
        return mResponseString;
    }

    /**
     * 获取业务返回码
     */
    public String getRspCode() {
        return mResponseHeader != null ? mResponseHeader.getRspCode() : "";
    }

    /**
     * 返回描述信息
     */
    public String getRspDesc() {
        return mResponseHeader != null ? mResponseHeader.getRspDesc(): "";
    }

    /**
     * 返回时间
     */
    public String getRspTime() {
        return mResponseHeader != null ? mResponseHeader.getRspTime(): "";
    }

    /**
     * 返回类型
     */
    public String getRspType() {
        return mResponseHeader != null ? mResponseHeader.getRspType(): "";
    }

    /**
     * 是否返回业务成功码
     */
    public boolean isBizSuccess() {
        // Success needs both rspType "0" and rspCode "0000"; a missing header gives empty strings
        // and so reports false.
        return "0".equals(getRspType()) && "0000".equals(getRspCode());
    }

    /**
     * 得到本网络请求是否被缓存
     * 
     * @return true表示本次网络请求在本地被缓存
     */
    public boolean isFromCache() {
        return mRealResponse.getCacheFlag();
    }
}
