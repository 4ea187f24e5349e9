/*
 * Turns a gateway NetRequest into a JSON POST. A request head built for the service name, a body
 * map taken from the request tag and a map of client info items are wrapped in RequestJson,
 * serialized and posted to the service URL with the service's headers. A tag that is not a Map is
 * flattened by reflection into field-name/value pairs.
 */
package net.zalvilix.gateway;

import app.json.exclude.ExcludeField;
import app.json.exclude.JsonSerializer;
import app.net.request.spec.ServiceRequest;
import client.GatewayChains;
import client.GatewayClient;
import com.qualerel.net.RealRequest;
import com.qualerel.net.RealRequestBody;
import com.qualerel.netframe.wrapper.gateway.entity.RequestHead;
import com.qualerel.netframe.wrapper.gateway.entity.RequestJson;
import dispatch.RequestBuilder;
import net.rentarex.NetRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link GatewayRequester  网关请求器} 使用的请求创建工厂
 */
public class GatewayRequestFactory extends RequestBuilder{

    @Override
    public RealRequest build(NetRequest source) {
        // The cast relies on GatewayRequester.checkRequest having rejected any service that is not
        // a ServiceRequest.
        final ServiceRequest service = (ServiceRequest) source.getService();
        /**
         * request head 获取，组装请求头信息
         */
        RequestHead head = GatewayClient.requestHeads().buildRequestHead(service.getServiceName()) ;
        Object data = source.getTag() ;
        // A missing tag becomes EmptyBody, which declares no fields and so flattens to an empty
        // map.
        if (data==null)
            data = new EmptyBody() ;
        /**
         * body 组装成map对象
         **/
        Map body = data instanceof Map ?(Map)data:toParamMap(data);
        /**
         * Client信息获取
         */
        List<GatewayChains.ClientInfoItem> infos = GatewayClient.getInstanceChains().clientInfoChain().clientInfoItems() ;
        // A null item list counts as empty, null items are skipped and a repeated key keeps the
        // later value.
        int size = infos==null?0:infos.size() ;
        HashMap<String,String> infoObj = new HashMap<>() ;
        for (int i=0 ; i< size ; i++){
            GatewayChains.ClientInfoItem info = infos.get(i) ;
            if (info==null)
                continue ;
            infoObj.put(info.getKey(),info.getValue()) ;
        }
        /**
         * 组装成json body
         **/
        RequestJson object = new RequestJson(head,body,infoObj) ;
        final String json = JsonSerializer.getInstance().toJson(object) ;
        // If serialization yields null, no request is built and null goes back to the caller.
        if (json==null)
            return null ;
        /**
         * 构建请求
         */
        return new RealRequest.Builder()
                .url(service.getUrl())
                .headers(service.headers())
                .post (RealRequestBody.create("application/json", json))
                .build() ;
    }

    /**
     * 对象转Json Mape
     */
    private static  <T> HashMap<String, Object> toParamMap(T o) {
        HashMap<String, Object> params = new HashMap<>();
        // Only fields declared by the object's own class are read, so inherited fields are left
        // out.
        Field[] fields = o.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            String fieldName = fields[i].getName();
            Object fieldValue = getFieldValue(o, fieldName);
            if (fields[i].isAnnotationPresent(ExcludeField.class)) {
                // 排除此field
                continue;
            }

            // Excluded, null and "" values are omitted; since getFieldValue returns "" when a
            // value cannot be read, unreadable fields are dropped too.
            if (fieldValue == null || fieldValue.equals("")) {
                continue;
            }
            params.put(fieldName, fieldValue);
        }
        return params;
    }

    public static Object getFieldValue(Object owner, String fieldName){
        if (owner == null || fieldName == null || "".equals(fieldName)) {
            return "";
        }
        Class ownerClass = owner.getClass();
        try {
            // Looks up a declared no-arg getter by bean naming, e.g. field "name" calls getName();
            // non-public getters are made accessible.
            Method method = ownerClass.getDeclaredMethod( "get" + Character.toUpperCase(fieldName.charAt(0))
                    + fieldName.substring(1));
            if (!Modifier.isPublic(method.getModifiers())) {
                method.setAccessible(true);
            }
            return method.invoke(owner);
        } catch (Exception e) {
            // Any failure to find or call the getter falls back to reading the field directly, and
            // "" is returned if that fails too.
            try {
                Field field = ownerClass.getDeclaredField(fieldName);
                if (!Modifier.isPublic(field.getModifiers())) {
                    field.setAccessible(true);
                }
                return field.get(owner);
            } catch (Exception ex) {
                return "";
            }
        }
    }

    static class EmptyBody{}
}
