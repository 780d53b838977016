package com2;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

/**
 * A screen transition effect implementation.
 */
public class ScreenTransition extends BaseEffect {

  /**
   * Getter for the block size.
   * @return The block size
   */
  public int getBlockSize() {
    return getSetting(decodeString(504, 17536), 80);
  }

  /**
   * Setter for the block size.
   * @param blockSize The block size
   */
  public void setBlockSize(int blockSize) {
    putSetting(decodeString(506, 835), blockSize);
  }

  /**
   * Getter for the minimum step size.
   * @return The minimum step size
   */
  public int getMinSize() {
    return getSetting(decodeString(503, 10257), 1);
  }

  /**
   * Setter for the minimum step size.
   * @param minSize The minimum step size
   */
  public void setMinSize(int minSize) {
    putSetting(decodeString(497, -863), minSize);
  }

  /**
   * Getter for the maximum step size.
   * @return The maximum step size
   */
  public int getMaxSize() {
    return getSetting(decodeString(499, -1026), 4);
  }

  /**
   * Setter for the maximum step size.
   * @param maxSize The maximum step size
   */
  public void setMaxSize(int maxSize) {
    putSetting(decodeString(505, -27711), maxSize);
  }

  /**
   * Getter for the fade flag.
   * @return True to fade the blocks in
   */
  public boolean isFadeEnabled() {
    return getSetting(decodeString(502, -8718), true);
  }

  /**
   * Setter for the fade setting.
   * @param fade True to fade the blocks in
   */
  public void setFadeEnabled(boolean fade) {
    putSetting(decodeString(501, 18720), fade);
  }

  /**
   * Getter for the transition type.
   * @return The transition type
   */
  public TransitionType getType() {
    return getSetting(decodeString(507, -30031), TransitionType.random);
  }

  /**
   * Setter for the transition type.
   * @param type The transition type
   */
  public void setType(TransitionType type) {
    putSetting(decodeString(496, 10221), type);
  }

  /**
   * Getter for the start side.
   * @return The side the slide starts from
   */
  public Side getSide() {
    return getSetting(decodeString(498, -20463), Side.random);
  }

  /**
   * Setter for the start side.
   * @param side The side the slide starts from
   */
  public void setSide(Side side) {
    putSetting(decodeString(500, -7598), side);
  }

  /** The block size. */
  private int blockSize;
  /** The minimum step size. */
  private int minSize;
  /** The maximum step size. */
  private int maxSize;
  /** True to fade the blocks in. */
  private boolean fadeEnabled;
  /** The transition type, cleared when the transition completes. */
  private TransitionType type;
  /** The transition direction. */
  private Direction direction;
  /** The side to start the slide from. */
  private Side side;
  /** The progress of each block. */
  private int[] progress;
  /** Clip for fill transitions. */
  private Shape clipShape;

  @Override
  public void prepare(PaintSurface context) {

    // get configuration settings
    blockSize = getBlockSize();
    minSize = getMinSize();
    maxSize = getMaxSize();
    fadeEnabled = isFadeEnabled();
    type = EnumParser.resolve(getType());
    direction = EnumParser.resolve(getDirection());
    side = EnumParser.resolve(getSide());

    // calculate size
    final int length = direction.isVertical() ? context.getHeight() : context.getWidth();
    final int roundedLength = length % blockSize == 0 ? length : (length / blockSize * blockSize + blockSize);
    final int blockCount = roundedLength / blockSize;

    // initialize progress array
    progress = new int[blockCount];
    for (int i = 0; i < blockCount; i++) {
      progress[i] = 0;
    }

    // set the start position for right and down directions at the first block, else at the last
    if (direction.equals(Direction.right) || direction.equals(Direction.down)) {
      progress[0] = advance(context, 0);
    } else {
      progress[blockCount - 1] = advance(context, 0);
    }

    // reset the clip for fill transitions
    if (type.equals(TransitionType.fill)) {
      clipShape = buildClip(progress, context);
    }

    // paint
    context.repaint();
  }

  @Override
  public boolean step(PaintSurface context) {

    // stop when the blocks are at maximum
    final int length = getExtent(context);
    boolean complete = true;
    for (int i = 0; i < progress.length; i++) {
      if (progress[i] >= length) {
        continue;
      } else if (progress[i] > 0) {
        progress[i] = advance(context, progress[i]);
      } else if (isReady(i, progress, length)) {
        progress[i] = advance(context, progress[i]);
      }
      if (complete && progress[i] < length) {
        complete = false;
      }
    }

    // reset the clip for fill transitions
    if (type.equals(TransitionType.fill)) {
      clipShape = buildClip(progress, context);
    }

    // end
    if (!complete) {
      context.repaint();
      return false;
    }
    clipShape = null;
    type = null;
    return true;
  }

  /**
   * Advances a value by a single step.
   * @param context The PaintSurface
   * @param value The current value
   * @return The new value
   */
  private int advance(PaintSurface context, int value) {

    // increment position
    final int length = getExtent(context);
    final int step = computeStep(value, length);
    return Math.min(value + step, length);
  }

  /**
   * Gets the effective maximum progress.
   * @param context The context for this step
   * @return The full size
   */
  private int getExtent(PaintSurface context) {
    return type.equals(TransitionType.slide) ? (direction.isHorizontal() ? context.getHeight() : context.getWidth()) : blockSize;
  }

  /**
   * Computes the next step.
   * @param value The current value
   * @param length The length of the context
   * @return The step size
   */
  private int computeStep(int value, int length) {
    return type.equals(TransitionType.slide) ? Math.max(minSize, Math.round(maxSize * (float) Math.sqrt((length - value) / (float) (length)))) : maxSize;
  }

  /**
   * Checks whether a value is ready to start moving.
   * @param index The index of the value to check
   * @param progress The array with progress
   * @param length The length of the screen
   * @return True if a neighbouring value has moved far enough
   */
  private boolean isReady(int index, int[] progress, int length) {
    if (direction.equals(Direction.right) || direction.equals(Direction.down)) {
      if ((index > 0 && progress[index - 1] > length / 4) || (index > 1 && progress[index - 2] > length * 2 / 4) || (index > 2 && progress[index - 3] > length * 3 / 4)) {
        return true;
      }
    } else {
      if ((index < progress.length - 1 && progress[index + 1] > length / 4) || (index < progress.length - 2 && progress[index + 2] > length * 2 / 4) || (index < progress.length - 3 && progress[index + 3] > length * 3 / 4)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds a clip to define the area filled by the transition.
   * @param progress The current progress
   * @param context The context being painted
   * @return A clip for the area covered by the transition
   */
  private Shape buildClip(int[] progress, PaintSurface context) {
    final GeneralPath clip = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    for (int i = 0; i < progress.length; i++) {
      if (direction.isVertical()) {
        clip.append(new Rectangle(0, i * blockSize, context.getWidth(), progress[i]), false);
      } else {
        clip.append(new Rectangle(i * blockSize, 0, progress[i], context.getHeight()), false);
      }
    }
    return clip;
  }

  @Override
  public void paint(Graphics2D g, PaintSurface context) {

    // get context dimensions
    final int width = context.getWidth();
    final int height = context.getHeight();
    final int length = getExtent(context);

    // draw old screen
    g.drawImage(context.getSourceImage(), 0, 0, width, height, null);

    // paint each block
    final BufferedImage screen = context.getTargetImage();
    if (type.equals(TransitionType.fade) || (type.equals(TransitionType.fill) && fadeEnabled)) {
      for (int i = 0; i < progress.length; i++) {
        if (progress[i] <= 0) {
          continue;
        }
        int x, y, w, h;
        if (direction.isVertical()) {
          x = 0;
          y = i * blockSize;
          w = width;
          h = Math.min(height - i * blockSize, type.equals(TransitionType.fill) && fadeEnabled ? progress[i] : blockSize);
          final Composite originalComposite = GraphicsState.setOpacity(g, progress[i] / (float) blockSize, progress[i] < blockSize);
          g.drawImage(screen, x, y, x + w, y + h, x, y, x + w, y + h, null);
          GraphicsState.restoreOpacity(g, originalComposite, progress[i] < blockSize);
        } else {
          x = i * blockSize;
          y = 0;
          w = Math.min(width - i * blockSize, type.equals(TransitionType.fill) && fadeEnabled ? progress[i] : blockSize);
          h = height;
          final Composite originalComposite = GraphicsState.setOpacity(g, progress[i] / (float) blockSize, progress[i] < blockSize);
          g.drawImage(screen, x, y, x + w, y + h, x, y, x + w, y + h, null);
          GraphicsState.restoreOpacity(g, originalComposite, progress[i] < blockSize);
        }
      }
    } else if (type.equals(TransitionType.fill)) {
      final Shape originalClip = GraphicsState.clip(g, clipShape);
      g.drawImage(screen, 0, 0, width, height, null);
      GraphicsState.restoreClip(g, originalClip);
    } else if (type.equals(TransitionType.slide)) {
      for (int i = 0; i < progress.length; i++) {
        if (progress[i] <= 0) {
          continue;
        }
        if (direction.isVertical()) {
          int start;
          if (side.equals(Side.left)) {
            start = direction.equals(Direction.up) ? -1 : 1;
          } else if (side.equals(Side.right)) {
            start = direction.equals(Direction.up) ? 1 : -1;
          } else {
            start = i % 2 == 0 ? 1 : -1;
          }
          final int x1 = start * Math.round(width * (progress[i] / (float) length)) - start * width;
          final int x2 = x1 + width;
          final int y1 = i * blockSize;
          final int y2 = y1 + Math.min(height - i * blockSize, blockSize);
          final Composite originalComposite = GraphicsState.setOpacity(g, progress[i] / (float) length, fadeEnabled && progress[i] < length);
          g.drawImage(screen, x1, y1, x2, y2, 0, y1, width, y2, null);
          GraphicsState.restoreOpacity(g, originalComposite, fadeEnabled && progress[i] < length);
        } else {
          int start;
          if (side.equals(Side.left)) {
            start = direction.equals(Direction.left) ? -1 : 1;
          } else if (side.equals(Side.right)) {
            start = direction.equals(Direction.left) ? 1 : -1;
          } else {
            start = i % 2 == 0 ? 1 : -1;
          }
          final int x1 = i * blockSize;
          final int x2 = x1 + Math.min(width - i * blockSize, blockSize);
          final int y1 = start * Math.round(height * (progress[i] / (float) length)) - start * height;
          final int y2 = y1 + height;
          final Composite originalComposite = GraphicsState.setOpacity(g, progress[i] / (float) length, fadeEnabled && progress[i] < length);
          g.drawImage(screen, x1, y1, x2, y2, x1, 0, x2, height, null);
          GraphicsState.restoreOpacity(g, originalComposite, fadeEnabled && progress[i] < length);
        }
      }
    }
  }

  /**
   * Decodes one of the encoded strings, caching the result.
   * @param key Selects the table entry
   * @param seed The two key bytes
   * @return The decoded string
   */
  private static String decodeString(int key, int seed) {
    int index = (key ^ 0x01f1) & 0xffff;
    if (decodedCache[index] == null) {
      final char[] encoded = encodedStrings[index].toCharArray();
      // substitution value chosen by the first character
      int type;
      switch (encoded[0] & 0xff) {
        case 0:  type = 199; break;
        case 1:  type = 40; break;
        case 2:  type = 190; break;
        case 3:  type = 32; break;
        case 4:  type = 221; break;
        case 5:  type = 178; break;
        case 6:  type = 189; break;
        case 7:  type = 57; break;
        case 8:  type = 222; break;
        case 9:  type = 154; break;
        case 10:  type = 92; break;
        case 11:  type = 231; break;
        case 12:  type = 44; break;
        case 13:  type = 245; break;
        case 14:  type = 11; break;
        case 15:  type = 82; break;
        case 16:  type = 174; break;
        case 17:  type = 119; break;
        case 18:  type = 233; break;
        case 19:  type = 183; break;
        case 20:  type = 208; break;
        case 21:  type = 239; break;
        case 22:  type = 225; break;
        case 23:  type = 49; break;
        case 24:  type = 60; break;
        case 25:  type = 70; break;
        case 26:  type = 17; break;
        case 27:  type = 188; break;
        case 28:  type = 198; break;
        case 29:  type = 109; break;
        case 30:  type = 43; break;
        case 31:  type = 165; break;
        case 32:  type = 98; break;
        case 33:  type = 180; break;
        case 34:  type = 163; break;
        case 35:  type = 96; break;
        case 36:  type = 76; break;
        case 37:  type = 85; break;
        case 38:  type = 155; break;
        case 39:  type = 26; break;
        case 40:  type = 93; break;
        case 41:  type = 103; break;
        case 42:  type = 6; break;
        case 43:  type = 187; break;
        case 44:  type = 161; break;
        case 45:  type = 99; break;
        case 46:  type = 141; break;
        case 47:  type = 243; break;
        case 48:  type = 215; break;
        case 49:  type = 72; break;
        case 50:  type = 168; break;
        case 51:  type = 143; break;
        case 52:  type = 65; break;
        case 53:  type = 246; break;
        case 54:  type = 1; break;
        case 55:  type = 56; break;
        case 56:  type = 7; break;
        case 57:  type = 226; break;
        case 58:  type = 241; break;
        case 59:  type = 58; break;
        case 60:  type = 206; break;
        case 61:  type = 216; break;
        case 62:  type = 50; break;
        case 63:  type = 137; break;
        case 64:  type = 94; break;
        case 65:  type = 51; break;
        case 66:  type = 69; break;
        case 67:  type = 67; break;
        case 68:  type = 100; break;
        case 69:  type = 147; break;
        case 70:  type = 33; break;
        case 71:  type = 197; break;
        case 72:  type = 159; break;
        case 73:  type = 191; break;
        case 74:  type = 207; break;
        case 75:  type = 167; break;
        case 76:  type = 235; break;
        case 77:  type = 202; break;
        case 78:  type = 242; break;
        case 79:  type = 80; break;
        case 80:  type = 14; break;
        case 81:  type = 224; break;
        case 82:  type = 61; break;
        case 83:  type = 153; break;
        case 84:  type = 184; break;
        case 85:  type = 19; break;
        case 86:  type = 149; break;
        case 87:  type = 66; break;
        case 88:  type = 73; break;
        case 89:  type = 129; break;
        case 90:  type = 162; break;
        case 91:  type = 175; break;
        case 92:  type = 36; break;
        case 93:  type = 156; break;
        case 94:  type = 166; break;
        case 95:  type = 22; break;
        case 96:  type = 201; break;
        case 97:  type = 152; break;
        case 98:  type = 203; break;
        case 99:  type = 195; break;
        case 100:  type = 218; break;
        case 101:  type = 38; break;
        case 102:  type = 2; break;
        case 103:  type = 249; break;
        case 104:  type = 63; break;
        case 105:  type = 212; break;
        case 106:  type = 87; break;
        case 107:  type = 125; break;
        case 108:  type = 145; break;
        case 109:  type = 136; break;
        case 110:  type = 211; break;
        case 111:  type = 23; break;
        case 112:  type = 16; break;
        case 113:  type = 238; break;
        case 114:  type = 12; break;
        case 115:  type = 177; break;
        case 116:  type = 77; break;
        case 117:  type = 34; break;
        case 118:  type = 47; break;
        case 119:  type = 117; break;
        case 120:  type = 144; break;
        case 121:  type = 28; break;
        case 122:  type = 122; break;
        case 123:  type = 128; break;
        case 124:  type = 115; break;
        case 125:  type = 81; break;
        case 126:  type = 18; break;
        case 127:  type = 74; break;
        case 128:  type = 71; break;
        case 129:  type = 54; break;
        case 130:  type = 20; break;
        case 131:  type = 192; break;
        case 132:  type = 179; break;
        case 133:  type = 205; break;
        case 134:  type = 196; break;
        case 135:  type = 247; break;
        case 136:  type = 10; break;
        case 137:  type = 142; break;
        case 138:  type = 253; break;
        case 139:  type = 131; break;
        case 140:  type = 164; break;
        case 141:  type = 139; break;
        case 142:  type = 171; break;
        case 143:  type = 107; break;
        case 144:  type = 127; break;
        case 145:  type = 45; break;
        case 146:  type = 111; break;
        case 147:  type = 37; break;
        case 148:  type = 42; break;
        case 149:  type = 210; break;
        case 150:  type = 236; break;
        case 151:  type = 186; break;
        case 152:  type = 130; break;
        case 153:  type = 101; break;
        case 154:  type = 230; break;
        case 155:  type = 248; break;
        case 156:  type = 219; break;
        case 157:  type = 213; break;
        case 158:  type = 126; break;
        case 159:  type = 24; break;
        case 160:  type = 95; break;
        case 161:  type = 89; break;
        case 162:  type = 62; break;
        case 163:  type = 90; break;
        case 164:  type = 15; break;
        case 165:  type = 170; break;
        case 166:  type = 46; break;
        case 167:  type = 160; break;
        case 168:  type = 193; break;
        case 169:  type = 102; break;
        case 170:  type = 31; break;
        case 171:  type = 104; break;
        case 172:  type = 138; break;
        case 173:  type = 35; break;
        case 174:  type = 113; break;
        case 175:  type = 116; break;
        case 176:  type = 255; break;
        case 177:  type = 209; break;
        case 178:  type = 204; break;
        case 179:  type = 48; break;
        case 180:  type = 132; break;
        case 181:  type = 78; break;
        case 182:  type = 169; break;
        case 183:  type = 124; break;
        case 184:  type = 9; break;
        case 185:  type = 84; break;
        case 186:  type = 244; break;
        case 187:  type = 91; break;
        case 188:  type = 68; break;
        case 189:  type = 13; break;
        case 190:  type = 140; break;
        case 191:  type = 0; break;
        case 192:  type = 79; break;
        case 193:  type = 185; break;
        case 194:  type = 110; break;
        case 195:  type = 30; break;
        case 196:  type = 118; break;
        case 197:  type = 173; break;
        case 198:  type = 29; break;
        case 199:  type = 52; break;
        case 200:  type = 181; break;
        case 201:  type = 227; break;
        case 202:  type = 41; break;
        case 203:  type = 25; break;
        case 204:  type = 151; break;
        case 205:  type = 83; break;
        case 206:  type = 88; break;
        case 207:  type = 229; break;
        case 208:  type = 146; break;
        case 209:  type = 39; break;
        case 210:  type = 5; break;
        case 211:  type = 53; break;
        case 212:  type = 59; break;
        case 213:  type = 27; break;
        case 214:  type = 21; break;
        case 215:  type = 135; break;
        case 216:  type = 108; break;
        case 217:  type = 182; break;
        case 218:  type = 217; break;
        case 219:  type = 240; break;
        case 220:  type = 158; break;
        case 221:  type = 3; break;
        case 222:  type = 112; break;
        case 223:  type = 114; break;
        case 224:  type = 148; break;
        case 225:  type = 200; break;
        case 226:  type = 157; break;
        case 227:  type = 120; break;
        case 228:  type = 123; break;
        case 229:  type = 134; break;
        case 230:  type = 176; break;
        case 231:  type = 64; break;
        case 232:  type = 97; break;
        case 233:  type = 232; break;
        case 234:  type = 234; break;
        case 235:  type = 252; break;
        case 236:  type = 223; break;
        case 237:  type = 121; break;
        case 238:  type = 214; break;
        case 239:  type = 254; break;
        case 240:  type = 194; break;
        case 241:  type = 237; break;
        case 242:  type = 228; break;
        case 243:  type = 250; break;
        case 244:  type = 86; break;
        case 245:  type = 251; break;
        case 246:  type = 4; break;
        case 247:  type = 8; break;
        case 248:  type = 75; break;
        case 249:  type = 220; break;
        case 250:  type = 172; break;
        case 251:  type = 55; break;
        case 252:  type = 106; break;
        case 253:  type = 133; break;
        case 254:  type = 150; break;
        default:  type = 105; break;
      }

      // key for even positions, kept in the range 0-255
      int keyA = (seed & 0xff) - type;
      keyA += keyA < 0 ? 256 : 0;
      // key for odd positions, kept in the range 0-255
      int keyB = ((seed & 0xffff) >>> 8) - type;
      keyB += keyB < 0 ? 0x100 : 0;
      for (int i = 0; i < encoded.length; i++) {
        // each key is rotated and mixed with the decoded character
        if (i % 2 == 0) {
          encoded[i] ^= keyA;
          keyA = ((keyA << 5 | keyA >>> 3) ^ encoded[i]) & 0xff;
        } else {
          encoded[i] ^= keyB;
          keyB = ((keyB << 5 | keyB >>> 3) ^ encoded[i]) & 0xff;
        }
      }
      decodedCache[index] = new String(encoded).intern();
    }
    return decodedCache[index];
  }

  /** Table of encoded strings. */
  private static final String[] encodedStrings;

  /** Cache to store decoded strings. */
  private static final String[] decodedCache;

  // Fills the table from length-prefixed segments, each masked with a per-part key
  static {
    final String[] decoded = new String[12];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    int segmentLength = '\u0015';
    int position = -1;
    int key = 69;
    boolean lastPart = false;
    while (true) {
      position++;
      final char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int i = 0;
      do {
        final int mask;
        switch (i % 7) {
          case 0: mask = 2; break;
          case 1: mask = 96; break;
          case 2: mask = 111; break;
          case 3: mask = 44; break;
          case 4: mask = 30; break;
          case 5: mask = 113; break;
          default: mask = 2; break;
        }
        chars[i] = (char) (chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);
      decoded[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < dataLength) {
        segmentLength = data.charAt(position);
      } else if (lastPart) {
        break;
      } else {
        data = "";
        dataLength = data.length();
        segmentLength = '\f';
        position = -1;
        key = 42;
        lastPart = true;
      }
    }
    encodedStrings = decoded;
    decodedCache = new String[12];
  }
}
