/*
 * An activity whose only member, getObject, returns its class object.
 */
package valvinix.alomiveh.valvinix;

public class act_imageslideshow extends android.app.Activity {
public static Class<?> getObject() {
return act_imageslideshow.class;
}
}
