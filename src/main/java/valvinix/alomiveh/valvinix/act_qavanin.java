/*
 * An activity whose only member returns its own class object.
 */
package valvinix.alomiveh.valvinix;

public class act_qavanin extends android.app.Activity {
public static Class<?> getObject() {
return act_qavanin.class;
}
}
