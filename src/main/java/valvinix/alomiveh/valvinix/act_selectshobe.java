/*
 * An activity with no behavior here; getObject returns its class object.
 */
package valvinix.alomiveh.valvinix;

public class act_selectshobe extends android.app.Activity {
public static Class<?> getObject() {
return act_selectshobe.class;
}
}
