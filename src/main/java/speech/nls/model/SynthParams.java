/*
 * Mutable set of synthesis settings whose defaults include pcm format, a 16000 sample rate, volume
 * 50, rate 0 and punctuation on. Only format, volume, intermediate mode and app key have getters,
 * and those four are what the handler passes to the synthesizer.
 */
package speech.nls.model;

public class SynthParams {
    private String appKey;
    private String version = "1.0";
    private String voice = null;
    private String mode = "normal";
    private String sampleRate = "16000";
    private String format = "pcm";
    private int speechRate = 0;
    /**
     * Stays within 0..100 when set through SpeechRequest.
     */
    private int volume = 50;
    private int enablePunctuation = 1;
    private int intermediateMode = 0;
    private int silenceDuration = -1;
    private int speedLevel = 50;

    public String getFormat(){
        return format;
    }

    public void setSpeechRate(int rate){
        speechRate = rate;
    }
    public void setVolume(int v){
        volume = v;
    }
    public int getVolume(){
        return volume;
    }
    public void setFormat(String format){
        this.format = format;
    }
    public int getIntermediateMode(){ return intermediateMode;}
    public String getAppKey(){
        return appKey;
    }
    public void setEnablePunctuation(int enable){this.enablePunctuation = enable;}
    public void setAppKey(String key){
        appKey = key;
    }
}
