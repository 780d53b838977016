/*
 * Builds a 2-byte packet holding only type code339; when the shared Packet2 flag was clear
 * beforehand, it stores a three-element array as PacketException tags.
 */
package unnamed;

import errors.PacketException;

public class StatusRequestPacket extends Packet2 {

    public StatusRequestPacket() {
        super();
        boolean flag = isFlagClear();

        this.data = new byte[2];

        this.type = OpCodes.code339;
        try {
            ShortCodec.writeShort(this.type, this.data, 0);

            if (flag) {
                PacketException.setTags(new String[3]);
            }
        } catch (PacketException e) {
            throw e;
        }
    }
}
