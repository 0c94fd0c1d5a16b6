package ch1;

class Surface extends Shape{
	public Surface(){
		int n = 51;			// 한 변의 격자점 개수
		double d = 8.0;		// 격자 간격

		vertices = new Vertex3D[n*n];
		faces = new int[(n-1)*(n-1)][4];

		// 원점을 중심으로 하는 높이 0의 격자
		for(int j = 0 ; j < n ; j++){
			for(int i = 0 ; i < n ; i++){
				// With n = 51, (n-1)/2 is 25, so x and y run from -200 to 200 in steps of 8.
				vertices[n*j+i] = new Vertex3D((i-(n-1)/2)*d, (j-(n-1)/2)*d, 0);
			}
		}
		for(int j = 0 ; j < n-1 ; j++){
			for(int i = 0 ; i < n-1 ; i++){
				faces[(n-1)*j+i][0] = n*j+i;
				faces[(n-1)*j+i][1] = n*j+i+1;
				faces[(n-1)*j+i][2] = n*(j+1)+i+1;
				faces[(n-1)*j+i][3] = n*(j+1)+i;
			}
		}
		normal();
		faceCOG();
	}
}
