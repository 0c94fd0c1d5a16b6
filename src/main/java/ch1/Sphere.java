package ch1;

class Sphere extends Shape{
	Vertex3D center;
	double d = 150.0;
	/**
	 * u and v must be at least 2, or the angle steps divide by zero. Row i runs pole to pole over
	 * 0..π, and column j steps the longitude by π/(u-1).
	 */
	public Sphere(double px, double py, double pz, double r, int u, int v){
		// px, py, pz : 구의 중심의 x,y,z 좌표
		// r : 구의 반지름
		// u : 구를 정의하기 위한 경도 방향 선분 개수
		// v : 구를 정의하기 위한 위도 방향 선분 개수
		
		vertices = new Vertex3D[2*u*v];				// 3차원 공간에서 구를 구성하는 버텍스 개수
		faces = new int[(2*u-1) * (v-1)][4];
		
		// 구의 중심 좌표를 center 버텍스에 저장
		center = new Vertex3D();
		center.x = px; center.y = py; center.z = pz;
		
		// 3차원 구를 형성하는 버텍스 정의
		for(int j = 0 ; j < 2*u ; j++){
			for(int i = 0 ; i < v ;  i++){
				double x = r*Math.sin(i*Math.PI/(v-1))*Math.cos(j*Math.PI/(u-1))+center.x;
				double y = r*Math.sin(i*Math.PI/(v-1))*Math.sin(j*Math.PI/(u-1))+center.y;
				double z = r*Math.cos(i*Math.PI/(v-1))+center.z;
				
				vertices[i+v*j] = new Vertex3D();
				vertices[i+v*j].x = x;
				vertices[i+v*j].y = y;
				vertices[i+v*j].z = z;
			}
		}
		
		for(int j = 0 ; j < 2*u - 1 ; j++){
			for(int i = 0 ; i < v - 1 ; i++){
				// Each quad joins rows i and i+1 of columns j and j+1, giving v-1 quads per
				// column.
				faces[j*(v-1)+i][0] = v*j+i;
				faces[j*(v-1)+i][1] = v*j+i+1;
				faces[j*(v-1)+i][2] = (v*(j+1)%(2*u*v))+i+1;
				faces[j*(v-1)+i][3] = (v*(j+1)%(2*u*v))+i;
			}
		}
		normal();
		faceCOG();
	}
	
}
