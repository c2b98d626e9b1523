// Stand-in for androidx ActivityResultCallback: receives the parsed result of a launched activity.
package a.a.e;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
