package ch1;

// 3차원 공간의 점 (또는 벡터)
class Vertex3D {
	double x, y, z;
	/**
	 * The no-argument constructor leaves all coordinates at 0.0.
	 */
	public Vertex3D(){
	}
	public Vertex3D(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
