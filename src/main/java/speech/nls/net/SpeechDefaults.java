/*
 * Public class with no fields, constructors or methods declared.
 */
package speech.nls.net;

public class SpeechDefaults {
}
