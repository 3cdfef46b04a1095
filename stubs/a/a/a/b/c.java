// Stand-in for the billing SDK's exit callback (the SDK is not part of this project).
package a.a.a.b;

public interface c {
	void onConfirmExit();

	void onCancelExit();
}
