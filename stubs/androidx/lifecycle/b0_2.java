// Stand-in (stubs/) for androidx.lifecycle.MutableLiveData under the name the first commit uses: g = setValue, d = observe, e = the held value.
package androidx.lifecycle;

public class b0_2 extends MutableLiveData<Object> {
    public Object e = a0_2.k;

    @Override
    public void setValue(Object value) {
        e = value;
        super.setValue(value);
    }

    public void g(Object value) {
        setValue(value);
    }

    public void d(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }
}
