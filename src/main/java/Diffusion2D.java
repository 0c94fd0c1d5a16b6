/*
 * Simulates diffusion of one scalar field u on a 128x128 grid with a one-cell ghost border, and
 * shows it as a gray image. The constructor seeds a disk and then loops forever: display draws u,
 * boundary fills the ghosts, and update takes one explicit Euler step. u1 holds the new values, so
 * every cell in a step reads only old neighbours.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Diffusion2D {
	JFrame frame;
	JPanel panel;
	BufferedImage image;
	Graphics fg;
	Graphics bg;
	/**
	 * Index 0 and N+1 are ghost cells, and only 1..N are simulated and drawn. 128 cells of
	 * CELL_SIZE 4 pixels fill the 512-pixel panel.
	 */
	final int N = 128;
	final int FIELD_ROWS = N + 2;
	final int FIELD_COLS = N + 2;
	final int CELL_SIZE = 4;
	int[][] fieldU = new int[FIELD_ROWS][FIELD_COLS];
	int[][] fieldV = new int[FIELD_ROWS][FIELD_COLS];
	double[][] u = new double[FIELD_ROWS][FIELD_COLS];
	double[][] u1 = new double[FIELD_ROWS][FIELD_COLS];
	double dt = 1;
	double dx = 3;	// 격자 크기
	double dx2 = dx*dx;
	double Du = 2.0;	// 확산 계수
	int screenW, screenH;

	public void init() {
		screenW = 512;
		screenH = 512;

		frame = new JFrame();
		frame.setTitle("Reaction Diffusion System");

		frame.setSize(screenW, screenH);
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container cont = frame.getContentPane();
		cont.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		panel = new JPanel();
		panel.setPreferredSize(new Dimension(screenW, screenH));
		cont.add(panel);

		// pack makes the panel displayable, which createImage and getGraphics need, because both
		// return null for an undisplayable component.
		frame.pack();
		frame.setVisible(true);
		panel.setPreferredSize(new Dimension(screenW, screenH));
		frame.pack();

		// 더블 버퍼링을 위해 이미지와 그래픽 컨텍스트 준비
		image = (BufferedImage) panel.createImage(screenW, screenH);
		fg = panel.getGraphics();
		bg = image.getGraphics();
		
		clear();
	}
	
	public void display(){
		bg.clearRect(0, 0, screenW, screenH);
		bg.setColor(Color.darkGray);
		bg.fillRect(0,0,screenW,screenH);
		
		for(int row = 1 ; row <= N ; row++){
			for(int col = 1 ; col <= N ; col++){
				// Maps u to 0..255, e.g. 1.0 gives 255 (white) and 0.5 gives 127.
				fieldU[row][col] = (int)(u[row][col]*255.0);
			}
		}
		
		for(int row = 1 ; row <= N ; row++){
	         for(int col = 1 ; col <= N ; col++){
	            int pixU = fieldU[row][col] & 0xff;
	            int vRgb = 0xff000000 +(pixU<<16) +(pixU<<8)
	                              + pixU;
	            for(int i = 0 ; i < CELL_SIZE ; i++){
	               for(int j = 0 ; j < CELL_SIZE ; j++){
	                  image.setRGB((col-1)*CELL_SIZE+j, (row-1)*CELL_SIZE+i,vRgb);
	               }
	            }
	         }
	       }
		fg.drawImage(image, 0,0,panel);
	}

	public void update(){
		for(int i = 1 ; i <= N; i++){
			for(int j = 1 ; j <= N ; j++){
				// The ghost cells written by boundary supply the missing neighbours for rows and
				// columns 1 and N.
				double laplacian_u = (u[i+1][j]+u[i][j+1]+u[i-1][j]+u[i][j-1]-4*u[i][j])/dx2;
				double dudt = Du * laplacian_u; 
				// The step factor dt*Du/dx2 is 2/9 ≈ 0.22. The explicit scheme goes unstable above
				// 0.25, so dt, Du and dx must change together.
				u1[i][j] = u[i][j]+dt*dudt;
			}
		}
		for(int i = 1 ; i <= N; i++){
			for(int j = 1 ; j <= N; j++){
				u[i][j] = u1[i][j];
			}
		}
		for(int i = 1 ; i <= N ; i++){
			for(int j = 1 ; j <= N ; j++){
				fieldU[i][j] = (int)u[i][j];
			}
		}
	}
	
	void clear(){
		for(int row = 1 ; row <= N ; row++){
			for(int col = 1 ; col <= N ; col++){
				u[row][col] = 0.0;
			}
		}
	}
	
	void boundary(){
		for(int i = 1 ;  i <= N ; i++){
			// Copying each edge value outward makes the difference across the border zero, so
			// nothing flows in or out.
			u[i][0] =  u[i][1];
			u[i][N+1] =  u[i][N];
			u[0][i] =  u[1][i];
			u[N+1][i] =  u[N][i];
		}
	}
	
	public Diffusion2D(){
		init();
		int d = 50;
		int r = d/2;

		for(int i = 0 ;  i <= d ; i++){
			for(int j = 0 ; j <= d ; j++){
				if((i-r)*(i-r)+(j-r)*(j-r) <= r*r){
					// Cells within distance 25 of (25,25) are set to 1.0, shifted by 64-25 so the
					// disk is centred on cell (64,64).
					u[i+64-r][j+64-r] = 1.0;
				}
			}
		}
		while(true){
			display();
			boundary();
			update();
		}
	}

	public static void main(String[] args) {
		new Diffusion2D();
	}
}
