package ch1;

class Cylinder extends Shape{
	Vertex3D center;
	double d=150.0;
		
	/**
	 * Each profile i adds four vertices at angle 2πi/u: bottom centre, bottom rim (r2), top rim
	 * (r1), top centre. Faces 0..u-1 are the sides, u..2u-1 the bottom and 2u..3u-1 the top.
	 */
	public Cylinder(double px, double py, double pz, double r1, double r2, double h, int u){
		// px, py, pz :	원통 밑면의 중심의 x, y, z 좌표
		// r1 :	윗면의 반지름
		// r2 : 아랫면의 반지름
		// h:	높이
		// u:	원통을 정의하기 위한 프로파일 선분의 개수
		vertices = new Vertex3D[4*u];
		faces = new int[3*u][4];
		
		for(int i = 0 ; i < u ; i++){
			double theta = 2*Math.PI*i/u;
			double x = px;
			double y = py;
			double z = pz;
			vertices[4*i+0] = new Vertex3D(x,y,z);

			x = r2*Math.cos(theta)+px;
			y = r2*Math.sin(theta)+py;
			z = pz;
			vertices[4*i+1] = new Vertex3D(x,y,z);

			x = r1*Math.cos(theta)+px;
			y = r1*Math.sin(theta)+py;
			z = h+pz;
			vertices[4*i+2] = new Vertex3D(x,y,z);

			x = px;
			y = py;
			z = h+pz;
			vertices[4*i+3] = new Vertex3D(x,y,z);
		}
		
		for(int i = 0 ; i < u ; i++){
			faces[i][0] = i*4+1;
			faces[i][1] = i*4+2;
			// The modulo wraps the last profile back to profile 0, e.g. u=8, i=7 gives 32%32 = 0.
			faces[i][2] = ((i+1)*4)%(u*4)+2;
			faces[i][3] = ((i+1)*4)%(u*4)+1;

			faces[i+u][0] = i*4;
			faces[i+u][1] = i*4+1;
			faces[i+u][2] = ((i+1)*4)%(u*4)+1;
			faces[i+u][3] = ((i+1)*4)%(u*4);

			faces[i+u*2][0] = i*4+3;
			faces[i+u*2][1] = i*4+2;
			faces[i+u*2][2] = ((i+1)*4)%(u*4)+2;
			faces[i+u*2][3] = ((i+1)*4)%(u*4)+3;
		}
		normal();
		faceCOG();
	}
}
