// Stand-in for the DLNA stack's player (com.ykbjson.lib.screening.DLNAPlayer): q connects to a
// found renderer (reported to the B listener with code 100000), C sets the media, D starts it,
// w pauses, x plays, A seeks to an "HH:mm:ss" time, s stops the media and lets the renderer go.
// The renderer takes every command and reports success.
package com.ykbjson.lib.screening;

import android.content.Context;

import e.t.a.a.k.a_2;
import e.t.a.a.k.b_2;

import j.b.a.h.n.e_2;

public class DLNAPlayer {
    private e.t.a.a.l.b_2 connectListener;
    private a_2 connected;
    private b_2 media;

    public DLNAPlayer(Context context) {
    }

    public void B(e.t.a.a.l.b_2 listener) {
        connectListener = listener;
    }

    public void q(a_2 device) {
        connected = device;
        if (connectListener != null) {
            connectListener.onConnect(device, 100000);
        }
    }

    public void C(b_2 mediaInfo) {
        media = mediaInfo;
    }

    public void D(e.t.a.a.l.a_2 callback) {
        e_2 renderer = connected.device;
        renderer.url = media.url;
        renderer.title = media.title;
        renderer.position = "00:00:00";
        renderer.playing = true;
        callback.b(renderer);
    }

    public void w(e.t.a.a.l.a_2 callback) {
        connected.device.playing = false;
        callback.b(connected.device);
    }

    public void x(e.t.a.a.l.a_2 callback) {
        connected.device.playing = true;
        callback.b(connected.device);
    }

    public void A(String time, e.t.a.a.l.a_2 callback) {
        connected.device.position = time;
        callback.b(connected.device);
    }

    public void s() {
        if (connected != null) {
            connected.device.playing = false;
            connected.device.url = null;
            connected = null;
        }
    }
}
