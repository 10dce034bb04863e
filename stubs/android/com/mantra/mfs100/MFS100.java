/*
 * Stand-in for MFS100 of the Mantra MFS100 scanner SDK (a USB device that cannot be had here): a
 * simulated scanner. attach() and detach() plug it in and out and call the MFS100Event methods as
 * the device does; presentFinger() chooses the finger laid on it for the next capture, and without
 * it each capture sees a finger not seen before. Each finger has its own minutiae, from which a
 * capture renders a ridge image (raw pixels and a BMP) and an ISO/IEC 19794-2 template; MatchISO
 * compares two templates minutia by minutia. It has no ANSI, ISO image or WSQ extraction.
 */
package com.mantra.mfs100;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public class MFS100 {
    static final int WIDTH = 160, HEIGHT = 192;
    private static final int VENDOR_ID = 11279, PRODUCT_ID = 4101, MINUTIAE = 32;
    private static final int NO_DEVICE = -1307, NOT_INITIALIZED = -1308, BAD_TEMPLATE = -1315,
            NOT_SUPPORTED = -1320;

    private static boolean attached = true;
    private static MFS100 current;
    private static Integer nextFinger;
    private static int unseenFinger = 1000;

    private final MFS100Event event;
    private boolean initialized;

    public MFS100(MFS100Event event) {
        this.event = event;
    }

    /** Plugs the scanner in; the app that holds it hears OnDeviceAttached. */
    public static void attach() {
        attached = true;
        if (current != null) {
            current.event.OnDeviceAttached(VENDOR_ID, PRODUCT_ID, true);
        }
    }

    /** Pulls the scanner out; the app that holds it hears OnDeviceDetached. */
    public static void detach() {
        attached = false;
        if (current != null) {
            current.initialized = false;
            current.event.OnDeviceDetached();
        }
    }

    /** Lays this finger on the scanner for the next capture. */
    public static synchronized void presentFinger(int finger) {
        nextFinger = finger;
    }

    private static synchronized int takeFinger() {
        int finger = nextFinger != null ? nextFinger : unseenFinger++;
        nextFinger = null;
        return finger;
    }

    public void SetApplicationContext(Context context) {
        current = this;
        if (attached) {
            event.OnDeviceAttached(VENDOR_ID, PRODUCT_ID, true);
        }
    }

    public int LoadFirmware() {
        return attached ? 0 : NO_DEVICE;
    }

    public int Init() {
        if (!attached) {
            return NO_DEVICE;
        }
        initialized = true;
        return 0;
    }

    public int UnInit() {
        initialized = false;
        return 0;
    }

    public void Dispose() {
        initialized = false;
        if (current == this) {
            current = null;
        }
    }

    public DeviceInfo GetDeviceInfo() {
        return new DeviceInfo();
    }

    public String GetCertification() {
        return "none: simulated scanner";
    }

    public String GetErrorMsg(int code) {
        switch (code) {
            case NO_DEVICE:
                return "No device found";
            case NOT_INITIALIZED:
                return "Device not initialized";
            case BAD_TEMPLATE:
                return "Invalid template";
            case NOT_SUPPORTED:
                return "Not supported by the simulated scanner";
            default:
                return "Unknown error " + code;
        }
    }

    public int StopAutoCapture() {
        return 0;
    }

    public int AutoCapture(FingerData data, int timeout, boolean detectFinger) {
        if (!attached) {
            return NO_DEVICE;
        }
        if (!initialized) {
            return NOT_INITIALIZED;
        }
        int finger = takeFinger();
        byte[] raw = render(finger);
        data.set(raw, bmp(raw), isoTemplate(finger));
        return 0;
    }

    /** Scores 0 to 100: twice the matching minutiae over the minutiae of both templates. */
    public int MatchISO(byte[] first, byte[] second) {
        int[][] a = minutiae(first), b = minutiae(second);
        if (a == null || b == null) {
            return BAD_TEMPLATE;
        }
        int matched = 0;
        for (int[] m : a) {
            for (int[] n : b) {
                int turn = Math.abs(m[3] - n[3]);
                if (m[0] == n[0] && Math.abs(m[1] - n[1]) <= 4 && Math.abs(m[2] - n[2]) <= 4
                        && Math.min(turn, 256 - turn) <= 4) {
                    matched++;
                    break;
                }
            }
        }
        return a.length + b.length == 0 ? 0 : 200 * matched / (a.length + b.length);
    }

    public int ExtractANSITemplate(byte[] rawData, byte[] template) {
        return NOT_SUPPORTED;
    }

    public int ExtractISOImage(byte[] rawData, byte[] image, int compression) {
        return NOT_SUPPORTED;
    }

    public int ExtractWSQImage(byte[] rawData, byte[] image) {
        return NOT_SUPPORTED;
    }

    /** Ridges circling the finger's core, in an oval of the finger's size. */
    private static byte[] render(int finger) {
        Random random = new Random(finger);
        double coreX = WIDTH / 2.0 + random.nextInt(31) - 15, coreY = HEIGHT * 0.45 + random.nextInt(31) - 15;
        double stretch = 0.7 + random.nextDouble() * 0.5, phase = random.nextDouble() * Math.PI;
        byte[] raw = new byte[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                double ex = (x - WIDTH / 2.0) / (WIDTH * 0.46), ey = (y - HEIGHT / 2.0) / (HEIGHT * 0.48);
                double d = Math.hypot(x - coreX, (y - coreY) * stretch);
                boolean ridge = ex * ex + ey * ey <= 1 && Math.sin(d * 0.9 + phase) > 0;
                raw[y * WIDTH + x] = (byte) (ridge ? 50 : 235);
            }
        }
        return raw;
    }

    /** An 8-bit greyscale BMP, rows bottom-up (WIDTH is a multiple of 4, so rows need no padding). */
    private static byte[] bmp(byte[] raw) {
        int offset = 14 + 40 + 256 * 4;
        ByteBuffer file = ByteBuffer.allocate(offset + raw.length).order(ByteOrder.LITTLE_ENDIAN);
        file.put((byte) 'B').put((byte) 'M').putInt(offset + raw.length).putInt(0).putInt(offset);
        file.putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 8)
                .putInt(0).putInt(raw.length).putInt(19700).putInt(19700).putInt(256).putInt(0);
        for (int i = 0; i < 256; i++) {
            file.put((byte) i).put((byte) i).put((byte) i).put((byte) 0);
        }
        for (int y = HEIGHT - 1; y >= 0; y--) {
            file.put(raw, y * WIDTH, WIDTH);
        }
        return file.array();
    }

    /** ISO/IEC 19794-2:2005 record: header, one finger view, its minutiae, no extended data. */
    private static byte[] isoTemplate(int finger) {
        Random random = new Random(~finger);
        int length = 24 + 4 + 6 * MINUTIAE + 2;
        ByteBuffer record = ByteBuffer.allocate(length);
        record.put("FMR\0 20\0".getBytes()).putInt(length).putShort((short) 0)
                .putShort((short) WIDTH).putShort((short) HEIGHT).putShort((short) 197).putShort((short) 197)
                .put((byte) 1).put((byte) 0);
        record.put((byte) 0).put((byte) 0).put((byte) 80).put((byte) MINUTIAE);
        for (int i = 0; i < MINUTIAE; i++) {
            int type = 1 + random.nextInt(2), x = 12 + random.nextInt(WIDTH - 24), y = 12 + random.nextInt(HEIGHT - 24);
            record.putShort((short) (type << 14 | x)).putShort((short) y)
                    .put((byte) random.nextInt(256)).put((byte) (60 + random.nextInt(41)));
        }
        record.putShort((short) 0);
        return record.array();
    }

    /** Each minutia as {type, x, y, angle}, or null when this is no ISO minutiae record. */
    private static int[][] minutiae(byte[] template) {
        if (template == null || template.length < 30) {
            return null;
        }
        ByteBuffer record = ByteBuffer.wrap(template);
        if (!new String(template, 0, 8).equals("FMR\0 20\0") || record.getInt(8) != template.length) {
            return null;
        }
        int count = template[27] & 0xFF;
        if (28 + 6 * count + 2 > template.length) {
            return null;
        }
        int[][] minutiae = new int[count][];
        for (int i = 0; i < count; i++) {
            int at = 28 + 6 * i, first = record.getShort(at) & 0xFFFF;
            minutiae[i] = new int[]{first >> 14, first & 0x3FFF, record.getShort(at + 2) & 0x3FFF, template[at + 4] & 0xFF};
        }
        return minutiae;
    }
}
