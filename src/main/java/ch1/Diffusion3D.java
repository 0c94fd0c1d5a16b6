/*
 * Animates diffusion on a 51x51 grid and draws it as a shaded 3D height surface. About every 100
 * ms, drawScreen takes one diffusion step from u into field and writes field into the z of the
 * surface's vertices. It then recomputes face normals, fills the faces into image through a depth
 * buffer and copies image to the canvas. viewTransform applies the fixed view rotation and screen
 * offset used by both renderers, and clip keeps colour channels in range.
 */
package ch1;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class Diffusion3D {
	public int screenW = 640;
	public int screenH = 640;
	Canvas canvas;
	Graphics fg;	// 전경 페이지의 그래픽 컨텍스트
	Graphics bg;	// 배경 페이지의 그래픽 컨텍스트
	BufferedImage image; // 픽셀 배열 형태의 버퍼
	/**
	 * Indexed [y][x]. A larger z is nearer, and zBuffer resets every entry to -1e30 before
	 * drawing.
	 */
	double depthBuffer[][]; // Z-Buffer
	
	double field[][];
	double u[][];
	
	/**
	 * Screen centre (320,320). View coordinates are shifted by it so the model origin lands
	 * mid-canvas.
	 */
	Point o = new Point(screenW/2, screenH/2);
	
	/**
	 * Viewpoint, used only to form the view direction for shading.
	 */
	Vertex3D vp = new Vertex3D(0,0,8000);
	
	double theta = 0.0;	// 움직임을 조절하기 위해 사용되는 각도 변수
	double phi = 0;
	double rho = 0;
	
	/**
	 * Clamps to [0,1], the range java.awt.Color's float constructor accepts; outside that range it
	 * throws IllegalArgumentException. For example, clip(1.7f) gives 1.0f.
	 */
	public float clip(float x){
		float y;
		y = x<0.0f?0.0f : x;
		y = 1.0f< y?1.0f : y;
		return y;
	}
	public Vertex3D viewTransform(Vertex3D v){
		Vertex3D w = new Vertex3D();
		Vertex3D u = new Vertex3D();

		// Fixed angles, reset on every call: a rotation about z by phi = 45°, then about x by rho
		// = 60°.
		rho = Math.PI/3;
		phi = Math.PI/4;

		u.x = v.x;
		u.y = v.y;
		u.z = v.z;
	
		w.x = u.x*Math.cos(phi)-u.y*Math.sin(phi);
		w.y = u.x*Math.sin(phi)+u.y*Math.cos(phi);
		w.z = u.z;

		u.x = w.x;
		u.y = w.y;
		u.z = w.z;
	
		w.x = u.x;
		w.y = u.y*Math.cos(rho)-u.z*Math.sin(rho);
		w.z = u.y*Math.sin(rho)+u.z*Math.cos(rho);
		
		u.x = w.x;
		u.y = w.y;
		u.z = w.z;
		
		// Only x and y are offset to the screen centre; z stays as depth for the z-buffer.
		w.x =u.x+o.x;
		w.y =u.y+o.y;
		w.z =u.z;
		return w;
	}
	public void backFaceCulling(Shape shape){
		Vertex3D v[] = new Vertex3D[shape.vertices.length];
		
		for(int i = 0 ; i < shape.vertices.length ; i++){
			v[i] = viewTransform(shape.vertices[i]);
		}
		
		//------- 화면 좌표계 처리 ---------- //
		Point p[] = new Point[shape.vertices.length];
		// Orthographic projection: z is dropped and x and y are truncated to ints.
		for(int i = 0 ; i < shape.vertices.length ; i++){
			p[i] = new Point();
			p[i].x = (int)v[i].x;
			p[i].y = (int)v[i].y;
		}
		
		// -------  백 페이스 컬링 ------------- //
		// 이면 제거를 위해 뷰좌표계로 변환
		Vertex3D gv[] = new Vertex3D[shape.faces.length];
		Vertex3D nv[] = new Vertex3D[shape.faces.length];
		Vertex3D vpv = new Vertex3D();
		
		for(int i = 0 ; i < shape.faces.length ; i++){
			gv[i] = viewTransform(shape.fg[i]);
			nv[i] = viewTransform(shape.normal[i]);
			vpv.x = vp.x+o.x;
			vpv.y = vp.y+o.y;
			vpv.z = vp.z;
			
			Vertex3D v1 = 
				new Vertex3D(gv[i].x-vpv.x, gv[i].y-vpv.y, gv[i].z-vpv.z);
			
			Vertex3D v2 = 
				new Vertex3D(nv[i].x-o.x, nv[i].y-o.y, nv[i].z);
			
			double dot = v1.x*v2.x+v1.y*v2.y+v1.z*v2.z;
			
			float col = (float)Math.abs(dot/16384);
			
			Color rgb =
					new Color(clip(col*3), clip(col*1), clip(col*2));
			int px[] = new int[shape.faces[i].length];
			int py[] = new int[shape.faces[i].length];
			
			for(int j = 0 ; j < shape.faces[i].length ; j++) {
				int face = shape.faces[i][j];
				px[j] = p[face].x;
				py[j] = p[face].y;
			}
			bg.setColor(Color.black);
			// Each face is outlined using face 0's vertex count, so all faces must have the same
			// number of vertices.
			bg.drawPolygon(px, py, shape.faces[0].length);
		}
	}
	
	public void zBuffer(Shape shape){
		// 배경 페이지 이미지 관련 변수 초기화
		for (int i = 0 ; i < screenH ; i++){
			for(int j = 0 ; j <screenW ; j++){
				depthBuffer[i][j] = -1.0E30;
			}
		}
		Vertex3D v[] = new Vertex3D[shape.vertices.length];
		
		for(int i = 0 ; i < shape.vertices.length ; i++){
			v[i] = viewTransform(shape.vertices[i]);
		}
		
		double x,y;
		
		for(int j = 0 ; j < shape.faces.length ; j++){
			Vertex3D polygon[]= new Vertex3D[shape.faces[j].length];
			for(int i = 0 ; i < shape.faces[j].length ; i++){
				polygon[i] = v[shape.faces[j][i]];
			}
			
			Vertex3D gv[] = new Vertex3D[shape.faces.length];
			Vertex3D nv[] = new Vertex3D[shape.faces.length];
			Vertex3D vpv = new Vertex3D();
			
			gv[j] = viewTransform(shape.fg[j]);
			nv[j] = viewTransform(shape.normal[j]);
			vpv.x = vp.x+o.x;
			vpv.y = vp.y+o.y;
			vpv.z = vp.z;
			
			Vertex3D v1 = 
				new Vertex3D(gv[j].x-vpv.x, gv[j].y-vpv.y, gv[j].z-vpv.z);
			
			Vertex3D v2 = 
				new Vertex3D(nv[j].x-o.x, nv[j].y-o.y, nv[j].z);
			
			// Brightness is the absolute dot product of the viewpoint-to-centroid vector and the
			// normal, divided by 16384. The channels get 3x, 1x and 2x of it, so red saturates
			// first.
			double dot = v1.x*v2.x+v1.y*v2.y+v1.z*v2.z;
			
			float col = (float)Math.abs(dot/16384);
			
			Color rgb =
					new Color(clip(col*3), clip(col*1), clip(col*2));
			bg.setColor(rgb);
			
			int top=0;
			int bottom=0;
			int left=0;
			int right=0;
			int n=polygon.length;
			
			// Finds the topmost vertex (smallest y), where both edge walkers start, and the bottom
			// vertex, where scanning stops.
			for(int i = 0 ; i < n ; i++){
				if(polygon[top].y > polygon[i].y){
					left = i;
					right = i;
					top = i;
				}
				if(polygon[bottom].y < polygon[i].y){
					bottom = i;
				}
			}
			// Scans in half-pixel steps. When y passes an edge's end, left advances forward and
			// right backward through the vertex list, so the two walk opposite sides of a convex
			// polygon.
			for(y=polygon[top].y ; y<polygon[bottom].y ; y+=0.5){
				if(y<0 || y>screenH) continue;
				if(polygon[(left+1)%n].y<=y){
					left = (left+1)%n;
				}
				if(polygon[(right-1+polygon.length)%polygon.length].y <= y){
					right=(right-1+polygon.length)%polygon.length;
				}

				Vertex3D p0 = polygon[right];
				Vertex3D p1 = polygon[left];
				Vertex3D p2 = polygon[(left+1)%polygon.length];
				Vertex3D p3 = polygon[(right-1+polygon.length)%polygon.length];
				
				Vertex3D start = new Vertex3D();
				// Linear interpolation of x and z along edge p1→p2 at height y; end does the same
				// along p0→p3.
				start.x = ((p2.y-y)*p1.x+(y-p1.y)*p2.x)/(p2.y-p1.y);
				start.y = y;
				start.z = ((p2.y-y)*p1.z+(y-p1.y)*p2.z)/(p2.y-p1.y);
				
				Vertex3D end = new Vertex3D();
				end.x = ((p3.y-y)*p0.x+(y-p0.y)*p3.x)/(p3.y-p0.y);
				end.y = y;
				end.z = ((p3.y-y)*p0.z+(y-p0.y)*p3.z)/(p3.y-p0.y);
				
				if(start.x > end.x){
					Vertex3D w = start;
					start = end;
					end = w;
				}
				
				// Steps 0.1 pixel and interpolates depth across the span, so each pixel keeps the
				// colour of the nearest (largest z) face drawn so far.
				for(x=start.x;x<end.x;x+=0.1){
					if(x<0||x>screenW||y<0||y>screenH) continue;
					
					Vertex3D q = new Vertex3D();
					q.x = x;
					q.y = y;
					q.z = ((end.x-x)*start.z+(x-start.x)*end.z)/(end.x-start.x);
					
					if(depthBuffer[(int)y][(int)x] < q.z){
						image.setRGB((int)x, (int)y, rgb.getRGB());
						depthBuffer[(int)y][(int)x] = q.z;
					}
				}
			}
		}
	}
	public void drawScreen(){
		bg.setColor(Color.lightGray);
		bg.clearRect(0,0,screenW,screenH);
		bg.fillRect(0,0,screenW,screenH);
		
		Shape shape = new Surface();
		// 3차원의 물체를 생성
		double h = 1.0;
		double Du= 0.2;
		
		// Updates interior cells only: field = u + 0.2 times the five-point Laplacian. field's
		// border rows and columns are never written and stay 0, so copying back pins u's border to
		// 0.
		for(int j=1 ; j<50 ; j++){
			for(int i=1 ; i<50 ; i++){
				double lu = u[i+1][j]+u[i-1][j]+u[i][j-1]+u[i][j+1]-4*u[i][j];
				field[i][j]=u[i][j]+lu*Du;
			}
		}
		for(int j=0 ; j<51; j++){
			for(int i=0 ; i<51 ; i++){
				double z = field[i][j];
				// Grid cell (i,j) maps to vertex 51*j+i, so the surface needs at least 2601
				// vertices in this row order.
				shape.vertices[51*j+i].z = z;
			}
		}
		// 상태 변수를 업데이트
		for(int j=0 ; j<51 ; j++){
			for(int i=0 ; i<51; i++){
				u[i][j]=field[i][j];
			}
		}
		// Normals must follow the z change because zBuffer shades with them.
		shape.normal();
		
		// 렌더링되는 도형이 회전하기 위한 각도 변수
		theta += 1;
		
		zBuffer(shape);
		
		// 더블 버퍼링 : 최종 완성이 된 이미지를 디스플레이
		fg.drawImage(image, 0, 0, null);
	}
	public Diffusion3D() {
		// jFrame 생성
		JFrame f = new JFrame();
		
		// jFrame 속성 지정
		f.setTitle("Render test");
		f.setBounds(200, 200, screenW, screenH);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// canvas 생성
		canvas = new Canvas();
		canvas.setSize(screenW,screenH);
		f.add(canvas);
		
		canvas.setPreferredSize(new Dimension(screenW, screenH));
		f.pack();
		
		f.setVisible(true);
		image = 
				(BufferedImage)canvas.createImage(screenW, screenH);
		fg = canvas.getGraphics();	// 전경 페이지의 그래픽 컨텍스트
		bg = image.getGraphics();	// 배경 페이지의 그래픽 컨텍스트
		depthBuffer = new double[screenH][screenW];
		field = new double[51][51];
		u = new double[51][51];
		for(int i=0; i<51 ; i++){
			for(int j=0 ; j<51 ; j++){
				// Cells whose squared distance from (25,25) is under 25 start at 100; the rest
				// stay 0.
				if((i-25)*(i-25)+(j-25)*(j-25)<25){
					u[i][j]=100.0;
				}
			}
		}
		while(true){
			try{
				Thread.sleep(100);
			} catch(InterruptedException e){
				e.printStackTrace();
			}
			drawScreen();
		}
	}
	public static void main(String[] args) {
		new Diffusion3D();
	}
}
