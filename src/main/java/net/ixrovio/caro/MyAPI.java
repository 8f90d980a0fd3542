package net.ixrovio.caro;

import x6.d_2;

import app.meta.c_2;
import app.meta.e_2;
import app.meta.o;

public interface MyAPI {
    /**
     * Both calls go to the same path and differ only in the field they send.
     */
    @e_2
    @o("/caro")
    d_2<Data> login(@c_2("deviceInfo") String deviceInfo);
    @e_2
    @o("/caro")
    d_2<Data> ad(@c_2("click") int click);
}
