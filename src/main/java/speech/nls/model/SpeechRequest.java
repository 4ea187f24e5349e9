/*
 * Describes one synthesis request: a token, a generated request id, and a RequestConfig whose
 * SynthParams the handler copies to the synthesizer. Each setter creates SynthParams on first use,
 * so the setters may be called in any order. Volume and speech rate are clamped before they are
 * stored.
 */
package speech.nls.model;

import java.util.UUID;

public class SpeechRequest {

    private String version = "4.0";
    private String token = null;
    /**
     * A random UUID with its dashes removed, giving 32 hex characters.
     */
    private String requestId = UUID.randomUUID().toString().replaceAll("-", "");
    private Boolean verbose = false;
    private long timestamp = System.currentTimeMillis();
    public RequestConfig config = new RequestConfig();

    public SpeechRequest(AndroidConfig config){
    }

    public String getToken(){
        return token;
    }

    public String getAppKey(){
        // info starts null, so this throws NullPointerException unless the caller assigned it.
        return config.info.appKey;
    }

    public void initParams(){
        if(config.params == null){
            config.params = new SynthParams();
        }
    }

    public void setToken(String token){
        this.token = token;
    }

    public void setFormat(String format){
        if(config.params == null){
            config.params = new SynthParams();
        }
        config.params.setFormat(format);
    }

    public void setEnablePunctuation(int enablePunctuation){
        if(config.params == null){
            config.params = new SynthParams();
        }
        config.params.setEnablePunctuation(enablePunctuation);
    }

    public void setVolume(int volume){
        if(config.params == null){
            config.params = new SynthParams();
        }
        // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        if(volume > 100){
            volume = 100;
        } else if(volume < 0){
            volume = 0;
        }
        config.params.setVolume(volume);
    }

    /**
     * The handler uses the rate passed to sendText instead of this stored value.
     */
    public void setSpeechRate(int speechRate){
        if(config.params == null){
            config.params = new SynthParams();
        }
        // Clamped to -500..500, e.g. 800 becomes 500.
        if(speechRate > 500){
            speechRate = 500;
        } else if(speechRate < -500){
            speechRate = -500;
        }
        this.config.params.setSpeechRate(speechRate);
    }

    public void setAppKey(String appKey){
        if(config.params == null){
            config.params = new SynthParams();
        }
        config.params.setAppKey(appKey);
    }

    public void setParam(String para,String value){

    }

    /**
     * Both fields start null; the setters create params on demand, while info must be assigned
     * directly.
     */
    public static class RequestConfig {
        public AppInfo info = null;
        public SynthParams params = null;
    }


}
