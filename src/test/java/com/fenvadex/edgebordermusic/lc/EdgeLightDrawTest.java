/*
 * Checks what EdgeLightView draws, from frames that FrameRecorder records from a 400 by 800 view.
 * The recorded paths, stroke width, gradient colours, gradient matrix, hole rings and shape stamps
 * are compared with values worked out from the settings. Each call to FrameRecorder.frame yields a
 * new frame, so two calls in a row show how the gradient turns from one frame to the next. setUp
 * gives every test the same starting state: three colours, size 10, speed 5, a top radius of 60, a
 * bottom radius of 0 and line shape.
 */
package com.fenvadex.edgebordermusic.lc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What EdgeLightView draws through EdgeLightAnimate. */
@RunWith(RobolectricTestRunner.class)
public class EdgeLightDrawTest {
    private EdgeLightView view;

    @Before
    public void setUp() {
        view = new EdgeLightView(RuntimeEnvironment.getApplication());
        // The view must be laid out before the settings are applied and a frame is drawn, because
        // the border is fitted to this 400 by 800 size.
        view.layout(0, 0, 400, 800);
        view.changeColor(new int[]{Color.RED, Color.GREEN, Color.BLUE});
        view.changeSize(10);
        view.changeSpeed(5);
        view.changeBorder(60, 0);
        view.changeType("line");
    }

    @Test
    public void drawsTheBorderInsideTheViewWithItsWidthCornersAndColours() throws Exception {
        FrameRecorder frame = FrameRecorder.frame(view);
        assertEquals(1, frame.paths.size());
        assertEquals(10f, frame.strokeWidth, 0);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, frame.colors());
        RectF bounds = new RectF();
        frame.paths.get(0).computeBounds(bounds, true);
        // A stroke of 10 is centred on the path, so the path sits 5 inside each edge: from 5,5 to
        // 395,795.
        assertEquals(new RectF(5, 5, 395, 795), bounds);
        // Top corners round off by their radius; the bottom ones (radius 0) are square.
        assertTrue(frame.distanceTo(5, 5) > 10);
        assertEquals(0, frame.distanceTo(5, 795), 0.5);
    }

    @Test
    public void gradientTurnsEachFrameByTheSpeedAndStandsStillAtZero() {
        // The matrix is copied so that it keeps this frame's value for the comparison.
        Matrix first = new Matrix(FrameRecorder.frame(view).turn);
        Matrix second = new Matrix(FrameRecorder.frame(view).turn);
        assertNotEquals(first, second);
        Matrix expected = new Matrix(first);
        // The next frame should equal the first turned by the speed, 5 degrees, around the view's
        // centre at 200,400.
        expected.postRotate(5, 200, 400);
        float[] a = new float[9], b = new float[9];
        expected.getValues(a);
        second.getValues(b);
        assertArrayEquals(a, b, 0.01f);

        view.changeSpeed(0);
        Matrix still = new Matrix(FrameRecorder.frame(view).turn);
        // At speed 0, two frames in a row have the same matrix.
        assertEquals(still, FrameRecorder.frame(view).turn);
    }

    @Test
    public void gradientTurnsTheOtherWayWhenRotated() {
        view.changeRotate(true);
        Matrix first = new Matrix(FrameRecorder.frame(view).turn);
        Matrix expected = new Matrix(first);
        // With rotate on, the same speed turns the gradient by -5 degrees.
        expected.postRotate(-5, 200, 400);
        float[] a = new float[9], b = new float[9];
        expected.getValues(a);
        FrameRecorder.frame(view).turn.getValues(b);
        assertArrayEquals(a, b, 0.01f);
    }

    @Test
    public void notchBendsTheTopEdgeAndHoleAddsARing() {
        // The notch has a bottom width of 100, a top width of 200 and a height of 50. Its bottom
        // corners fall at y 5 + 50 = 55 and x 200 ± 50, that is 150 and 250.
        view.changeNotch(true, 100, 200, 50, 0, 0);
        // The hole has radii 20 and 30 and is centred at 300,60, which gives the ring 280,30 to
        // 320,90.
        view.changeHole("Yes", 20, 30, 300, 60, 20);
        FrameRecorder frame = FrameRecorder.frame(view);
        // The notch's bottom corners, 50 below the top edge, 100 apart around the centre.
        assertEquals(0, frame.distanceTo(150, 55), 0.5);
        assertEquals(0, frame.distanceTo(250, 55), 0.5);
        assertEquals(1, frame.rings.size());
        assertEquals(new RectF(280, 30, 320, 90), frame.rings.get(0));

        view.changeNotch(false, 100, 200, 50, 0, 0);
        view.changeHole("No", 20, 30, 300, 60, 20);
        frame = FrameRecorder.frame(view);
        // With the notch off, the point where the notch's bottom edge was is far from the path,
        // and with the hole at "No" there is no ring.
        assertTrue(frame.distanceTo(200, 55) > 40);
        assertTrue(frame.rings.isEmpty());
    }

    @Test
    public void shapesOtherThanLineAreStampedAlongTheBorderAtTheirSize() {
        view.changeType("heart");
        // A non-line shape draws no path; instead it draws more than ten stamps, each 10 by 10 to
        // match the size, with a shader set.
        FrameRecorder frame = FrameRecorder.frame(view);
        assertTrue(frame.paths.isEmpty());
        assertTrue(frame.stamps.size() > 10);
        for (RectF stamp : frame.stamps) {
            assertEquals(10, stamp.width(), 0.01);
            assertEquals(10, stamp.height(), 0.01);
        }
        assertTrue(frame.shader != null);
    }
}
