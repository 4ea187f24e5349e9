/*
 * Builds a message from header, context and payload maps. Each new instance gets a generated
 * message_id and an sdk description, and appkey, task_id and payload are added before toJson.
 */
package speech.nls.net;

import java.util.HashMap;
import java.util.Map;
import speech.nls.common.IdGenerator;

public class RequestMessage {
    public Map<String, String> header = new HashMap();
    public Map<String, Object> context = new HashMap();
    /**
     * Null until assigned; toJson includes it as it is.
     */
    public Map<String, Object> payload;

    public RequestMessage() {
        this.header.put("message_id", IdGenerator.generateId());
        this.context.put("sdk", this.buildSdkInfo());
    }

    public void setAppKey(String key) {
        this.header.put("appkey", key);
    }

    public void setTaskId(String id) {
        this.header.put("task_id", id);
    }

    private Map<String, String> buildSdkInfo() {
        Map info = new HashMap();
        info.put("name", "android-lite-sdk");
        info.put("language", "java");
        info.put("version", "2.0.2");
        return info;
    }

    public String toJson() {
        Map p = new HashMap();
        p.put("header", this.header);
        p.put("payload", this.payload);
        p.put("context", this.context);
        // The three maps are passed together to this helper, and its string is returned.
        return com.amap.api.col.n3.a_2.a(p);
    }
}
