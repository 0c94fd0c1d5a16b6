import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Diffusion2DTest {
	// main 과 같이 생성자(창과 무한 루프)를 돌리고, 300 프레임 뒤에 멈춘다
	static class Stop extends RuntimeException {
		final Run sim;
		Stop(Run sim){ this.sim = sim; }
	}
	static class Run extends Diffusion2D {
		int frames;
		double start;
		@Override
		public void display(){
			if(frames == 0) start = total();
			super.display();
			// The constructor loops forever, so this throw is the only way out and hands the
			// instance to assertThrows.
			if(++frames == 300) throw new Stop(this);
		}
		double total(){
			double s = 0;
			for(int i = 1 ; i <= N ; i++)
				for(int j = 1 ; j <= N ; j++) s += u[i][j];
			return s;
		}
	}

	@Test
	void discDiffusesAndIsDrawnInGrey(){
		Run sim = assertThrows(Stop.class, Run::new).sim;
		sim.frame.dispose();
		assertTrue(sim.u[64][64] < 1.0);		// 원판의 중심
		assertTrue(sim.u[64][90] > 0.0);		// 처음 원판 바로 바깥
		assertEquals(sim.start, sim.total(), 1e-9);	// 경계에서 새지 않는다
		int g = (int)(sim.u[64][90]*255.0);
		// u[64][90] is expected at pixel (89*4, 63*4): indices shift down by one and scale by 4.
		assertEquals(new java.awt.Color(g, g, g).getRGB(), sim.image.getRGB(89*4, 63*4));
	}
}
