package com2;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Random;

/**
 * Each tick of a randomized dissolve starts up to its spread of cells more, picked at random among those not
 * started yet; the timer stops when none is left.
 */
class TickListener implements ActionListener {

    private static final Random RANDOM = new Random();

    final DissolveEffect effect;
    final PaintSurface surface;

    TickListener(DissolveEffect effect, PaintSurface surface) {
        this.effect = effect;
        this.surface = surface;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        List<?> points = DissolveEffect.pointsOf(effect);
        int[][] grid = DissolveEffect.gridOf(effect);
        for (int i = 0; i < DissolveEffect.spreadOf(effect) && !points.isEmpty(); i++) {
            Point p = (Point) points.remove(RANDOM.nextInt(points.size()));
            if (grid[p.x][p.y] == 0) {
                grid[p.x][p.y] = DissolveEffect.stepOf(effect);
            }
        }
        if (points.isEmpty()) {
            DissolveEffect.timerOf(effect).stop();
        }
        surface.repaint();
    }
}
