package com.valtabex.qq.normalschooleducation.utils;

import android.util.Log;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The app's socket client: MainActivity opens it and closes it. It connects on its own thread to
 * ConstantInfo.SOCKET_HOST:SOCKET_PORT, says who the user is and logs what the server sends; when
 * nothing answers it only logs that.
 */
public class MyClientSocket {
    private static Socket mSocket;

    public static void initSocketClient() {
        downServer();
        final Socket socket = new Socket();
        mSocket = socket;
        Thread thread = new Thread(() -> {
            try {
                socket.connect(new InetSocketAddress(ConstantInfo.SOCKET_HOST, ConstantInfo.SOCKET_PORT), 5000);
                new PrintWriter(socket.getOutputStream(), true).println(ConstantInfo.userId);
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.i("socket", line);
                }
            } catch (IOException e) {
                Log.i("socket", "closed: " + e.getMessage());
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public static void downServer() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.i("socket", "close: " + e.getMessage());
            }
            mSocket = null;
        }
    }
}
