package unnamed;

import java.net.DatagramPacket;

public class InboundPacket {

    /**
     * @param packet received datagram
     */
    public InboundPacket(DatagramPacket packet) {

    }

    public void reset(){
        
    }

    /**
     * Sets the shared string value to @param inputSharedValue
     */
    public static void setSharedValue(String inputSharedValue) {
        sharedValue = inputSharedValue;
    }

    /**
     * @return the current shared string value
     */
    public static String getSharedValue() {
        return sharedValue;
    }

    private static String sharedValue;

    static {
        if(getSharedValue() != null) {
        setSharedValue("");
        }
    }
}
