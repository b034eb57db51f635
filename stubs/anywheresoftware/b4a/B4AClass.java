// Stand-in for the B4A runtime's B4AClass: the base of the app's classes, which keep their event context in ba.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
