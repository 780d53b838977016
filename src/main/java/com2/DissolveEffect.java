package com2;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

import m.ChartSegment;

public class DissolveEffect extends BaseEffect {

    private int cellSize;
    private int step;
    private int spreadDistance;
    private boolean instant;
    private FillMode mode;

    private Direction direction;

    private int[][] grid;
    private Shape clip;
    private List<Point> points;

    private AlphaAnimator timer;

    public FillMode getMode() {
        return getSetting(decrypt(-22380, -29796), FillMode.random);
    }

    public void setMode(FillMode value) {
        putSetting(decrypt(-22369, 8128), value);
    }

    public boolean isInstant() {
        return getSetting(decrypt(-22375, 9675), true);
    }

    public void setInstant(boolean value) {
        putSetting(decrypt(-22376, 7490), value);
    }

    public int getCellSize() {
        return getSetting(decrypt(-22378, -12890), 80);
    }

    public void setCellSize(int value) {
        putSetting(decrypt(-22371, 16793), value);
    }

    public int getStep() {
        return getSetting(decrypt(-22372, -15486), 4);
    }

    public void setStep(int value) {
        putSetting(decrypt(-22377, 21395), value);
    }

    public int getSpreadDistance() {
        return getSetting(decrypt(-22373, -30350), 5);
    }

    public void setSpreadDistance(int value) {
        putSetting(decrypt(-22374, 14274), value);
    }

    @Override
    public void prepare(PaintSurface paintSurface) {
        cellSize = getCellSize();
        step = getStep();
        spreadDistance = getSpreadDistance();
        instant = isInstant();
        // guard value checked by the loop exits below
        int flag = FillMode.getStateFlag();
        direction = EnumParser.resolve(getDirection());
        mode = EnumParser.resolve(getMode());

        int height = paintSurface.getHeight() % cellSize == 0 ?
                paintSurface.getHeight() : (paintSurface.getHeight() / cellSize) * cellSize + cellSize;
        int width = paintSurface.getWidth() % cellSize == 0 ?
                paintSurface.getWidth() : (paintSurface.getWidth() / cellSize) * cellSize + cellSize;
        int xVal = width / cellSize;
        int yVal = height / cellSize;
        grid = new int[xVal][yVal];
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[0].length; j++) {
                grid[i][j] = 0;
                if (flag == 0) {
                    ChartSegment.setMarker(new String[1]);
                    break;
                }
            }
            if (flag == 0) {
                break;
            }
        }

        if (direction.equals(Direction.right) || direction.equals(Direction.down)) {
            grid[0][0] = step;
            if (flag == 0) {
                grid[xVal - 1][yVal - 1] = step;
            }
        } else {
            grid[xVal - 1][yVal - 1] = step;
        }
        if (!instant) {
            clip = buildClip(grid);
        }

        if (mode.equals(FillMode.randomize)) {
            points = new ArrayList<>();
            for (int i = 0; i < grid.length; i++) {
                for (int j = 0; j < grid[0].length; j++) {
                    points.add(new Point(i, j));
                    if (flag == 0) {
                        break;
                    }
                }
                if (flag == 0) {
                    break;
                }
            }
            if (timer != null) {
                timer.stop();
            }
            timer = new AlphaAnimator(decrypt(-22370, -1734), 50);
            timer.addListener(new TickListener(this, paintSurface));
            timer.start();
        }
        paintSurface.repaint();
    }

    @Override
    public boolean step(PaintSurface paintSurface) {
        boolean ready = true;

        int flag = FillMode.getStateFlag();
        int xVal = grid.length;
        int yVal = grid[0].length;
        for (int i = 0; i < xVal; i++) {
            for (int j = 0; j < yVal; j++) {
                if (grid[i][j] < cellSize) {
                    if (grid[i][j] > 0) {
                        grid[i][j] += step;
                        if (flag == 0) {
                            if (mode.equals(FillMode.cascade) && isEdgeCell(i, j, grid)) {
                                grid[i][j] += step;
                            }
                        }
                    } else if (mode.equals(FillMode.cascade) && isEdgeCell(i, j, grid)) {
                        // an empty cell starts growing once a neighbour has grown far enough
                        grid[i][j] += step;
                    }
                    if (ready && grid[i][j] < cellSize) {
                        ready = false;
                    }
                }
                if (flag == 0) {
                    break;
                }
            }
            if (flag == 0) {
                break;
            }
        }
        if (!instant) {
            clip = buildClip(grid);
        }
        if (!ready) {
            paintSurface.repaint();
            return false;
        } else {
            clip = null;
            if (timer != null) {
                timer.stop();
            }
            return true;
        }
    }

    private Shape buildClip(int[][] grid) {
        int flag = FillMode.getCheckFlag();
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[0].length; j++) {
                path.append(new Rectangle(i * cellSize, j * cellSize, grid[i][j], grid[i][j]), false);
                if (flag != 0) {
                    break;
                }
            }
            if (flag != 0) {
                break;
            }
        }
        return path;
    }

    // Checks whether one of the up to five preceding cells along the fill direction has grown past its share.
    private boolean isEdgeCell(int x, int y, int[][] grid) {
        if (direction.equals(Direction.right) || direction.equals(Direction.down)) {
            return
                    ((x > 0) && grid[x - 1][y] > cellSize / 6.0F)
                            || ((y > 0) && grid[x][y - 1] > cellSize / 6.0F)
                            || ((x > 1) && grid[x - 2][y] > cellSize * 2.0F / 6.0F)
                            || ((y > 1) && grid[x][y - 2] > cellSize * 2.0F / 6.0F)
                            || ((x > 2) && grid[x - 3][y] > cellSize * 3.0F / 6.0F)
                            || ((y > 2) && grid[x][y - 3] > cellSize * 3.0F / 6.0F)
                            || ((x > 3) && grid[x - 4][y] > cellSize * 4.0F / 6.0F)
                            || ((y > 3) && grid[x][y - 4] > cellSize * 4.0F / 6.0F)
                            || ((x > 4) && grid[x - 5][y] > cellSize * 5.0F / 6.0F)
                            || ((y > 4) && grid[x][y - 5] > cellSize * 5.0F / 6.0F);
        } else {
            return
                    ((x < grid.length - 1) && grid[x + 1][y] > cellSize / 6.0F)
                            || ((y < grid[0].length - 1) && grid[x][y + 1] > cellSize / 6.0F)
                            || ((x < grid.length - 2) && grid[x + 2][y] > cellSize * 2.0F / 6.0F)
                            || ((y < grid[0].length - 2) && grid[x][y + 2] > cellSize * 2.0F / 6.0F)
                            || ((x < grid.length - 3) && grid[x + 3][y] > cellSize * 3.0F / 6.0F)
                            || ((y < grid[0].length - 3) && grid[x][y + 3] > cellSize * 3.0F / 6.0F)
                            || ((x < grid.length - 4) && grid[x + 4][y] > cellSize * 4.0F / 6.0F)
                            || ((y < grid[0].length - 4) && grid[x][y + 4] > cellSize * 4.0F / 6.0F)
                            || ((x < grid.length - 5) && grid[x + 5][y] > cellSize * 5.0F / 6.0F)
                            || ((y < grid[0].length - 5) && grid[x][y + 5] > cellSize * 5.0F / 6.0F);
        }
    }

    @Override
    public void paint(Graphics2D g, PaintSurface paintSurface) {
        int flag = FillMode.getCheckFlag();
        int width = paintSurface.getWidth();
        int height = paintSurface.getHeight();
        g.drawImage(paintSurface.getSourceImage(), 0, 0, width, height, null);
        if (instant) {
            for (int i = 0; i < grid.length; i++) {
                for (int j = 0; j < grid[0].length; j++) {
                    if (grid[i][j] > 0) {
                        int startX = i * cellSize;
                        int startY = j * cellSize;
                        int clipWidth = Math.min(width - startX, cellSize);
                        int clipHeight = Math.min(height - startY, cellSize);
                        int endX = startX + clipWidth;
                        int endY = startY + clipHeight;
                        boolean isPartial = grid[i][j] < cellSize;
                        Composite oldComposite = GraphicsState.setOpacity(g, (float) grid[i][j] / cellSize, isPartial);
                        g.drawImage(paintSurface.getTargetImage(),
                                startX, startY, endX, endY,
                                startX, startY, endX, endY, null);
                        GraphicsState.restoreOpacity(g, oldComposite, grid[i][j] < cellSize);
                    }
                    if (flag != 0) {
                        break;
                    }
                }
                if (flag != 0) {
                    break;
                }
            }
        }
        if (!instant || flag != 0) {
            Shape clipBackup = GraphicsState.clip(g, clip);
            g.drawImage(paintSurface.getTargetImage(), 0, 0, width, height, null);
            GraphicsState.restoreClip(g, clipBackup);
        }
        if (ChartSegment.getMarker() != null) {
            flag++;
            FillMode.setStateFlag(flag);
        }
    }

    static int spreadOf(DissolveEffect effect) {
        return effect.spreadDistance;
    }

    static List pointsOf(DissolveEffect effect) {
        return effect.points;
    }

    static int[][] gridOf(DissolveEffect effect) {
        return effect.grid;
    }

    static int stepOf(DissolveEffect effect) {
        return effect.step;
    }

    static AlphaAnimator timerOf(DissolveEffect effect) {
        return effect.timer;
    }

    // Decodes the string at the slot selected by key, caching the result.
    private static String decrypt(int key, int salt) {
        int bucket = (key ^ 0xFFFFA89E) & 0xFFFF;
        if (decodedCache[bucket] == null) {
            char[] chars = encodedStrings[bucket].toCharArray();
            int keyA = chars[0] & 0xFF;
            int keyB;
            switch (keyA) {
                case 0:
                    keyB = 211;
                    break;
                case 1:
                    keyB = 98;
                    break;
                case 2:
                    keyB = 24;
                    break;
                case 3:
                    keyB = 209;
                    break;
                case 4:
                    keyB = 104;
                    break;
                case 5:
                    keyB = 103;
                    break;
                case 6:
                    keyB = 131;
                    break;
                case 7:
                    keyB = 218;
                    break;
                case 8:
                    keyB = 72;
                    break;
                case 9:
                    keyB = 7;
                    break;
                case 10:
                    keyB = 35;
                    break;
                case 11:
                    keyB = 166;
                    break;
                case 12:
                    keyB = 117;
                    break;
                case 13:
                    keyB = 232;
                    break;
                case 14:
                    keyB = 191;
                    break;
                case 15:
                    keyB = 189;
                    break;
                case 16:
                    keyB = 95;
                    break;
                case 17:
                    keyB = 169;
                    break;
                case 18:
                    keyB = 114;
                    break;
                case 19:
                    keyB = 96;
                    break;
                case 20:
                    keyB = 236;
                    break;
                case 21:
                    keyB = 201;
                    break;
                case 22:
                    keyB = 214;
                    break;
                case 23:
                    keyB = 142;
                    break;
                case 24:
                    keyB = 244;
                    break;
                case 25:
                    keyB = 229;
                    break;
                case 26:
                    keyB = 56;
                    break;
                case 27:
                    keyB = 5;
                    break;
                case 28:
                    keyB = 0;
                    break;
                case 29:
                    keyB = 223;
                    break;
                case 30:
                    keyB = 22;
                    break;
                case 31:
                    keyB = 254;
                    break;
                case 32:
                    keyB = 28;
                    break;
                case 33:
                    keyB = 123;
                    break;
                case 34:
                    keyB = 179;
                    break;
                case 35:
                    keyB = 253;
                    break;
                case 36:
                    keyB = 30;
                    break;
                case 37:
                    keyB = 25;
                    break;
                case 38:
                    keyB = 181;
                    break;
                case 39:
                    keyB = 44;
                    break;
                case 40:
                    keyB = 208;
                    break;
                case 41:
                    keyB = 52;
                    break;
                case 42:
                    keyB = 47;
                    break;
                case 43:
                    keyB = 187;
                    break;
                case 44:
                    keyB = 46;
                    break;
                case 45:
                    keyB = 186;
                    break;
                case 46:
                    keyB = 206;
                    break;
                case 47:
                    keyB = 107;
                    break;
                case 48:
                    keyB = 128;
                    break;
                case 49:
                    keyB = 15;
                    break;
                case 50:
                    keyB = 234;
                    break;
                case 51:
                    keyB = 83;
                    break;
                case 52:
                    keyB = 50;
                    break;
                case 53:
                    keyB = 8;
                    break;
                case 54:
                    keyB = 204;
                    break;
                case 55:
                    keyB = 54;
                    break;
                case 56:
                    keyB = 1;
                    break;
                case 57:
                    keyB = 141;
                    break;
                case 58:
                    keyB = 145;
                    break;
                case 59:
                    keyB = 146;
                    break;
                case 60:
                    keyB = 37;
                    break;
                case 61:
                    keyB = 29;
                    break;
                case 62:
                    keyB = 133;
                    break;
                case 63:
                    keyB = 225;
                    break;
                case 64:
                    keyB = 93;
                    break;
                case 65:
                    keyB = 126;
                    break;
                case 66:
                    keyB = 121;
                    break;
                case 67:
                    keyB = 180;
                    break;
                case 68:
                    keyB = 182;
                    break;
                case 69:
                    keyB = 156;
                    break;
                case 70:
                    keyB = 162;
                    break;
                case 71:
                    keyB = 237;
                    break;
                case 72:
                    keyB = 199;
                    break;
                case 73:
                    keyB = 168;
                    break;
                case 74:
                    keyB = 148;
                    break;
                case 75:
                    keyB = 143;
                    break;
                case 76:
                    keyB = 165;
                    break;
                case 77:
                    keyB = 200;
                    break;
                case 78:
                    keyB = 64;
                    break;
                case 79:
                    keyB = 224;
                    break;
                case 80:
                    keyB = 60;
                    break;
                case 81:
                    keyB = 248;
                    break;
                case 82:
                    keyB = 112;
                    break;
                case 83:
                    keyB = 161;
                    break;
                case 84:
                    keyB = 178;
                    break;
                case 85:
                    keyB = 130;
                    break;
                case 86:
                    keyB = 49;
                    break;
                case 87:
                    keyB = 57;
                    break;
                case 88:
                    keyB = 27;
                    break;
                case 89:
                    keyB = 144;
                    break;
                case 90:
                    keyB = 188;
                    break;
                case 91:
                    keyB = 17;
                    break;
                case 92:
                    keyB = 247;
                    break;
                case 93:
                    keyB = 12;
                    break;
                case 94:
                    keyB = 193;
                    break;
                case 95:
                    keyB = 163;
                    break;
                case 96:
                    keyB = 205;
                    break;
                case 97:
                    keyB = 216;
                    break;
                case 98:
                    keyB = 20;
                    break;
                case 99:
                    keyB = 198;
                    break;
                case 100:
                    keyB = 41;
                    break;
                case 101:
                    keyB = 147;
                    break;
                case 102:
                    keyB = 111;
                    break;
                case 103:
                    keyB = 160;
                    break;
                case 104:
                    keyB = 75;
                    break;
                case 105:
                    keyB = 42;
                    break;
                case 106:
                    keyB = 149;
                    break;
                case 107:
                    keyB = 176;
                    break;
                case 108:
                    keyB = 158;
                    break;
                case 109:
                    keyB = 226;
                    break;
                case 110:
                    keyB = 173;
                    break;
                case 111:
                    keyB = 184;
                    break;
                case 112:
                    keyB = 19;
                    break;
                case 113:
                    keyB = 175;
                    break;
                case 114:
                    keyB = 245;
                    break;
                case 115:
                    keyB = 207;
                    break;
                case 116:
                    keyB = 76;
                    break;
                case 117:
                    keyB = 4;
                    break;
                case 118:
                    keyB = 113;
                    break;
                case 119:
                    keyB = 250;
                    break;
                case 120:
                    keyB = 249;
                    break;
                case 121:
                    keyB = 94;
                    break;
                case 122:
                    keyB = 213;
                    break;
                case 123:
                    keyB = 3;
                    break;
                case 124:
                    keyB = 33;
                    break;
                case 125:
                    keyB = 202;
                    break;
                case 126:
                    keyB = 2;
                    break;
                case 127:
                    keyB = 38;
                    break;
                case 128:
                    keyB = 132;
                    break;
                case 129:
                    keyB = 140;
                    break;
                case 130:
                    keyB = 217;
                    break;
                case 131:
                    keyB = 68;
                    break;
                case 132:
                    keyB = 48;
                    break;
                case 133:
                    keyB = 139;
                    break;
                case 134:
                    keyB = 9;
                    break;
                case 135:
                    keyB = 51;
                    break;
                case 136:
                    keyB = 69;
                    break;
                case 137:
                    keyB = 10;
                    break;
                case 138:
                    keyB = 222;
                    break;
                case 139:
                    keyB = 190;
                    break;
                case 140:
                    keyB = 171;
                    break;
                case 141:
                    keyB = 70;
                    break;
                case 142:
                    keyB = 73;
                    break;
                case 143:
                    keyB = 82;
                    break;
                case 144:
                    keyB = 159;
                    break;
                case 145:
                    keyB = 120;
                    break;
                case 146:
                    keyB = 134;
                    break;
                case 147:
                    keyB = 67;
                    break;
                case 148:
                    keyB = 13;
                    break;
                case 149:
                    keyB = 155;
                    break;
                case 150:
                    keyB = 36;
                    break;
                case 151:
                    keyB = 252;
                    break;
                case 152:
                    keyB = 55;
                    break;
                case 153:
                    keyB = 235;
                    break;
                case 154:
                    keyB = 196;
                    break;
                case 155:
                    keyB = 58;
                    break;
                case 156:
                    keyB = 40;
                    break;
                case 157:
                    keyB = 90;
                    break;
                case 158:
                    keyB = 102;
                    break;
                case 159:
                    keyB = 16;
                    break;
                case 160:
                    keyB = 195;
                    break;
                case 161:
                    keyB = 151;
                    break;
                case 162:
                    keyB = 89;
                    break;
                case 163:
                    keyB = 88;
                    break;
                case 164:
                    keyB = 87;
                    break;
                case 165:
                    keyB = 63;
                    break;
                case 166:
                    keyB = 233;
                    break;
                case 167:
                    keyB = 129;
                    break;
                case 168:
                    keyB = 219;
                    break;
                case 169:
                    keyB = 240;
                    break;
                case 170:
                    keyB = 122;
                    break;
                case 171:
                    keyB = 153;
                    break;
                case 172:
                    keyB = 65;
                    break;
                case 173:
                    keyB = 18;
                    break;
                case 174:
                    keyB = 31;
                    break;
                case 175:
                    keyB = 53;
                    break;
                case 176:
                    keyB = 137;
                    break;
                case 177:
                    keyB = 135;
                    break;
                case 178:
                    keyB = 246;
                    break;
                case 179:
                    keyB = 255;
                    break;
                case 180:
                    keyB = 215;
                    break;
                case 181:
                    keyB = 212;
                    break;
                case 182:
                    keyB = 109;
                    break;
                case 183:
                    keyB = 221;
                    break;
                case 184:
                    keyB = 228;
                    break;
                case 185:
                    keyB = 157;
                    break;
                case 186:
                    keyB = 150;
                    break;
                case 187:
                    keyB = 183;
                    break;
                case 188:
                    keyB = 110;
                    break;
                case 189:
                    keyB = 124;
                    break;
                case 190:
                    keyB = 138;
                    break;
                case 191:
                    keyB = 81;
                    break;
                case 192:
                    keyB = 86;
                    break;
                case 193:
                    keyB = 26;
                    break;
                case 194:
                    keyB = 127;
                    break;
                case 195:
                    keyB = 74;
                    break;
                case 196:
                    keyB = 177;
                    break;
                case 197:
                    keyB = 6;
                    break;
                case 198:
                    keyB = 32;
                    break;
                case 199:
                    keyB = 77;
                    break;
                case 200:
                    keyB = 105;
                    break;
                case 201:
                    keyB = 80;
                    break;
                case 202:
                    keyB = 230;
                    break;
                case 203:
                    keyB = 78;
                    break;
                case 204:
                    keyB = 210;
                    break;
                case 205:
                    keyB = 34;
                    break;
                case 206:
                    keyB = 118;
                    break;
                case 207:
                    keyB = 185;
                    break;
                case 208:
                    keyB = 45;
                    break;
                case 209:
                    keyB = 115;
                    break;
                case 210:
                    keyB = 238;
                    break;
                case 211:
                    keyB = 197;
                    break;
                case 212:
                    keyB = 192;
                    break;
                case 213:
                    keyB = 242;
                    break;
                case 214:
                    keyB = 84;
                    break;
                case 215:
                    keyB = 97;
                    break;
                case 216:
                    keyB = 92;
                    break;
                case 217:
                    keyB = 79;
                    break;
                case 218:
                    keyB = 91;
                    break;
                case 219:
                    keyB = 167;
                    break;
                case 220:
                    keyB = 21;
                    break;
                case 221:
                    keyB = 194;
                    break;
                case 222:
                    keyB = 71;
                    break;
                case 223:
                    keyB = 119;
                    break;
                case 224:
                    keyB = 164;
                    break;
                case 225:
                    keyB = 101;
                    break;
                case 226:
                    keyB = 125;
                    break;
                case 227:
                    keyB = 220;
                    break;
                case 228:
                    keyB = 174;
                    break;
                case 229:
                    keyB = 170;
                    break;
                case 230:
                    keyB = 106;
                    break;
                case 231:
                    keyB = 116;
                    break;
                case 232:
                    keyB = 231;
                    break;
                case 233:
                    keyB = 85;
                    break;
                case 234:
                    keyB = 136;
                    break;
                case 235:
                    keyB = 152;
                    break;
                case 236:
                    keyB = 251;
                    break;
                case 237:
                    keyB = 243;
                    break;
                case 238:
                    keyB = 239;
                    break;
                case 239:
                    keyB = 62;
                    break;
                case 240:
                    keyB = 108;
                    break;
                case 241:
                    keyB = 61;
                    break;
                case 242:
                    keyB = 43;
                    break;
                case 243:
                    keyB = 23;
                    break;
                case 244:
                    keyB = 100;
                    break;
                case 245:
                    keyB = 99;
                    break;
                case 246:
                    keyB = 227;
                    break;
                case 247:
                    keyB = 154;
                    break;
                case 248:
                    keyB = 59;
                    break;
                case 249:
                    keyB = 66;
                    break;
                case 250:
                    keyB = 172;
                    break;
                case 251:
                    keyB = 39;
                    break;
                case 252:
                    keyB = 11;
                    break;
                case 253:
                    keyB = 241;
                    break;
                case 254:
                    keyB = 203;
                    break;
                default:
                    keyB = 14;
            }
            int hiTweak = (salt & 0xFF) - keyB;
            if (hiTweak < 0) {
                hiTweak += 256;
            }
            int loTweak = ((salt & 0xFFFF) >>> 8) - keyB;
            if (loTweak < 0) {
                loTweak += 256;
            }
            for (int idx = 0; idx < chars.length; idx++) {
                if (idx % 2 == 0) {
                    chars[idx] = (char) (chars[idx] ^ hiTweak);
                    hiTweak = ((hiTweak >>> 3 | hiTweak << 5) ^ chars[idx]) & 0xFF;
                } else {
                    chars[idx] = (char) (chars[idx] ^ loTweak);
                    loTweak = ((loTweak >>> 3 | loTweak << 5) ^ chars[idx]) & 0xFF;
                }
            }
            decodedCache[bucket] = new String(chars).intern();
        }
        return decodedCache[bucket];
    }

    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    // Splits the packed data into length-prefixed parts and unmasks each part.
    static {
        String[] results = new String[11];
        int idx = 0;
        String encoded = "";
        int encodedLength = "".length();
        int partLength = '!';
        int pos = -1;
        int offset = 32;
        boolean lastBlock = false;
        while (true) {
            String current = encoded.substring(++pos, pos + partLength);
            char[] cachedChars = current.toCharArray();
            int cnt = 0;
            do {
                int tempOffset;
                switch (cnt % 7) {
                    case 0:
                        tempOffset = 38;
                        break;
                    case 1:
                        tempOffset = 30;
                        break;
                    case 2:
                        tempOffset = 62;
                        break;
                    case 3:
                        tempOffset = 95;
                        break;
                    case 4:
                        tempOffset = 126;
                        break;
                    case 5:
                        tempOffset = 120;
                        break;
                    default:
                        tempOffset = 121;
                        break;
                }
                cachedChars[cnt] = (char) (cachedChars[cnt] ^ (offset ^ tempOffset));
                cnt++;
            } while (cnt < cachedChars.length);
            results[idx++] = new String(cachedChars).intern();
            if ((pos += partLength) < encodedLength) {
                partLength = encoded.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            encoded = "";
            encodedLength = "".length();
            partLength = '\u000b';
            pos = -1;
            offset = 43;
            lastBlock = true;
        }
        encodedStrings = results;
        decodedCache = new String[11];
    }
}
