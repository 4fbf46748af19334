// Stands in for the support fragment (androidx.fragment.app.Fragment): the platform's Fragment
// hands its lifecycle calls on to the short-named methods, whose base bodies call the platform's.
package b.j.a;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.c_2;

public class i extends Fragment {

    // The arguments, set before c(Bundle) runs.
    public Bundle g;

    @Override
    public final void onAttach(Context context) { a(context); }

    public void a(Context context) { super.onAttach(context); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        g = getArguments();
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onPause() { ea(); }

    public void ea() { super.onPause(); }

    @Override
    public final void onDestroyView() { ca(); }

    public void ca() { super.onDestroyView(); }

    @Override
    public final void onDetach() { da(); }

    public void da() { super.onDetach(); }

    public c_2 h() { return (c_2) getActivity(); }

    public Context o() { return getContext(); }
}
