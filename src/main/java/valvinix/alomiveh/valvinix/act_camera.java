/*
 * An activity with no behavior of its own; getObject returns its class object.
 */
package valvinix.alomiveh.valvinix;

public class act_camera extends android.app.Activity {
public static Class<?> getObject() {
return act_camera.class;
}
}
