/*
 * An activity holding a static _shomarefaktor string, empty by default; getObject returns its
 * class.
 */
package valvinix.alomiveh.valvinix;

public class act_rizfactorshow extends android.app.Activity {
public static String _shomarefaktor = "";
public static Class<?> getObject() {
return act_rizfactorshow.class;
}
}
