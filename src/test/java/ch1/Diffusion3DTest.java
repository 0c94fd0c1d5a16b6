/*
 * Runs the Diffusion3D constructor, which opens a window and loops forever, and stops it by
 * throwing Stop from an overridden drawScreen after a set number of frames. assertThrows catches
 * the exception and hands back the half-run simulation so its field u and its rendered image can
 * be inspected. The limit is static because no subclass instance field can be set before the
 * endless superclass constructor runs. Every window is disposed after each test.
 */
package ch1;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Diffusion3DTest {
	// main 과 같이 생성자(창과 무한 루프)를 돌리고, frames 프레임 뒤에 멈춘다
	static class Stop extends RuntimeException {
		final Run sim;
		Stop(Run sim){ this.sim = sim; }
	}
	static class Run extends Diffusion3D {
		static int limit;
		int frames;
		@Override
		public void drawScreen(){
			super.drawScreen();
			if(++frames == limit) throw new Stop(this);
		}
	}
	static Run run(int frames){
		Run.limit = frames;
		// The constructor never returns normally, so the simulation is only reachable through the
		// thrown Stop.
		return assertThrows(Stop.class, Run::new).sim;
	}
	/**
	 * Background colour, used to tell whether any pixel was painted.
	 */
	final int grey = Color.lightGray.getRGB();

	@AfterEach
	void dispose(){
		for(Frame f : Frame.getFrames()) f.dispose();
	}

	@Test
	void bumpSpreadsOverShadedSurface(){
		Run sim = run(5);
		assertTrue(sim.u[25][25] < 100.0);
		assertTrue(sim.u[25][30] > 0.0);		// 처음 언덕 바깥
		// Each of the four border rows and columns of u must still be exactly 0 after five frames.
		for(int k = 0 ; k < 51 ; k++){
			assertEquals(0.0, sim.u[0][k]);
			assertEquals(0.0, sim.u[50][k]);
			assertEquals(0.0, sim.u[k][0]);
			assertEquals(0.0, sim.u[k][50]);
		}
		assertEquals(grey, sim.image.getRGB(5, 5));
		assertNotEquals(grey, sim.image.getRGB(sim.o.x-250, sim.o.y));	// 가운데 놓인 마름모
		assertNotEquals(grey, sim.image.getRGB(sim.o.x+250, sim.o.y));
		Color c = new Color(sim.image.getRGB(sim.o.x, sim.o.y+100));
		assertTrue(c.getRed() > c.getGreen() && c.getBlue() > c.getGreen());	// 분홍색 면
	}

	@Test
	void shapesAreDrawnByZBufferAndBackFaceCulling(){
		Run sim = run(1);
		Shape[] shapes = {new Cube(), new Sphere(0, 0, 0, 150, 8, 8),
				new Cylinder(0, 0, -100, 80, 80, 200, 8), new Corn(0, 0, -100, 120, 200, 8)};
		for(Shape shape : shapes){
			sim.bg.setColor(Color.lightGray);
			sim.bg.fillRect(0, 0, sim.screenW, sim.screenH);
			// zBuffer must paint the screen origin. backFaceCulling then draws vertex 1 in black
			// at the point that viewTransform projects it to.
			sim.zBuffer(shape);
			assertNotEquals(grey, sim.image.getRGB(sim.o.x, sim.o.y));
			sim.backFaceCulling(shape);
			Vertex3D v = sim.viewTransform(shape.vertices[1]);
			assertEquals(Color.black.getRGB(), sim.image.getRGB((int)v.x, (int)v.y));
		}
	}
}
