/*
 * Picks a computer move on a 15-by-15 five-in-a-row board and detects a win. The board holds 2 for
 * an empty cell and 0 or 1 for each side's stones. The caller records moves with setXY, calls run,
 * then reads the chosen cell from getResultX and getResultY. Every empty cell is scored twice by
 * one run-counting evaluator, once as a move for side 1 and once as a block against side 0, and
 * the highest weighted score wins, with ties broken at random.
 */
package game;

public class Func {
    /**
     * Indexed [x][y]; every cell starts at 2, which the win check skips and the scorer counts as
     * an open run end.
     */
    private int[][] board=new int[15][];
    int resultX=-1;
    int resultY=-1;
    int linespace=28;
    int xn=15,yn=15;
    /**
     * Cells tied for the current best score, only columns 0 and 1 are written; m_equalMax below is
     * the last used index, -1 when empty.
     */
    int[][] equalMax=new int[225][];
    int m_equalMax=-1;

    public Func() {
    	int m,n;
    	for(m=0;m<=14;m++){
    		board[m]=new int[15];
        	for(n=0;n<=14;n++){
        		board[m][n]=2;
        	}        	
    	}   	
    }
    public int getResultX(){
    	return resultX;
    }
    public int getResultY(){
    	return resultY;
    }
    /**
     * No range check: an x or y outside 0..14 throws ArrayIndexOutOfBoundsException, and the turn
     * value is stored as given.
     */
    public void setXY(int x,int y,int turn)
    {
       board[x][y]=turn;
    }
    public void run(){
    	 getXY();
    }
    public void showBoard()
    {
    	int m,n;
    	for(m=0;m<=14;m++){
    		for(n=0;n<=14;n++){
    			System.out.print(board[m][n]+" ");
        	}
    		System.out.println("");
    	}
    }
    /**
     * For each of four directions, lines[i][0] counts same-colour stones running out both ways
     * from (x,y), and lines[i][1] counts run ends that stop on an empty cell (0 to 2); a run that
     * reaches the board edge adds no open end.
     */
    private long calw(int x,int y,int turn){
    	int[][] lines=new int[4][];
    	int i,j;
    	long score=0;
    	for(i=0;i<=3;i++)
    		{
    			lines[i]=new int[2];
    			for(j=0;j<=1;j++)
    				lines[i][j]=0;
    		 }
    	int count=0;
    	
//    	分别检查4个方向的的棋子情况
//    	纵向
    	i=1;    	
    	while(y-i>=0)
    	{
    		if(board[x][y-i]==turn)
    		{
    			i++;
    			count++;
    		}else{
    		   if(board[x][y-i]==2)
    			    lines[0][1]++;
    		     break;
    		    }
    	}
    	i=1;
    	while(y+i<=14)
    	{
    		if(board[x][y+i]==turn)
    		{
    			i++;
    			count++;
    		}
    		else
    		{
    			if(board[x][y+i]==2)
    				lines[0][1]++;
    			break;
    		}
    	}
    	lines[0][0]=count;
    	count=0;
    	    	
    //斜向1:左上
    	i=1;
    	while((x-i>=0)&&(y-i>=0))
    	{
    		if(board[x-i][y-i]==turn)
    		{
    			i++;
    			count++;
    		}else{
    			if(board[x-i][y-i]==2)
    				lines[1][1]++;
    			break;
    			}
    	}
    	i=1;
    	while((x+i<=14)&&(y+i<=14))
    	{
    		if(board[x+i][y+i]==turn)
    		{
    			i++;
    			count++;
    		}else{
    			if(board[x+i][y+i]==2)
    				lines[1][1]++;
    			break;
    			}
    	}
    	lines[1][0]=count;
    	count=0;
    	
    //横向
    	i=1;
    	while(x-i>=0)
    	{
    		if(board[x-i][y]==turn)
    		{
    			i++;
    			count++;
    		}else{
    			if(board[x-i][y]==2)
    				lines[2][1]++;
    			break;
    			}
    	}
    	i=1;
    	while(x+i<=14)
    	{
    		if(board[x+i][y]==turn)
    		{
    			i++;
    			count++;
    		}else{
    			if(board[x+i][y]==2)
    				lines[2][1]++;
    			break;
    			}
    	}
    	lines[2][0]=count;
    	count=0;
    	
    //斜向2:右上
    	i=1;
    	while((x-i>=0)&&(y+i<=14))
    	{
    		if(board[x-i][y+i]==turn)
    		{
    			i++;
    			count++;
    		}else{
    			if(board[x-i][y+i]==2)
    				lines[3][1]++;
    			break;
    			}
    	}
    	i=1;
    	while((x+i<=14)&&(y-i>=0))
    	{
    		if(board[x+i][y-i]==turn)
    		{
    			i++;
    			count++;
    		}else{
    			if(board[x+i][y-i]==2)
    				lines[3][1]++;
    			break;
    			}
    	}
    	lines[3][0]=count;
    	
//  根据棋子状况，计算评估值：
    	for(i=0;i<=3;i++)
    	{
    		// A run of 4 always adds 100000, and again with both ends open; runs of 3, 2 and 1 add
    		// 10000/200/5 with two open ends or 500/50/3 with one, merged by a rule that
    		// multiplies a smaller earlier score by ten. Example: open twos in two directions give
    		// 200, then 2000+200 = 2200.
    		if(lines[i][0]==4)
    				score=score+100000;
    		if(lines[i][1]==2)
    		{
    			if(lines[i][0]>=4)				score=score+100000;
    			if(lines[i][0]==3) {
    				if(score==0) score=10000;
    				    else if(score<10000) score=score*10+10000;
    				           else score=1000000+score;
    				   }
    			if(lines[i][0]==2){
    				if(score==0) score=200;
			          else if(score<200) score=score*10+200;
			                 else score=2000+score;           				    				
    				}
    			if(lines[i][0]==1) {
    				if(score==0) score=5;
    				    else if(score<5) score=score*10+5;
    				       else score=50+score;
    				    }
    				}
    		if(lines[i][1]==1)
    		{
    			if(lines[i][0]>=4)				score=score+100000;
    			if(lines[i][0]==3) {
    				if(score==0) score=500;
    				    else if(score<500) score=score*10+500;
    				           else score=5000+score;
    				   }
    			if(lines[i][0]==2){
    				if(score==0) score=50;
			          else if(score<50) score=score*10+50;
			                 else score=500+score;		                           				    				
    				}
    			if(lines[i][0]==1) {
    				if(score==0) score=3;
    				    else if(score<3) score=score*10+3;
    				       else score=30+score;    				        
    				    }
    		}    		
    	}
    	return score;
	}
    
//do search
    private void getXY(){
    	// On a board with no stones every score is 0, so max stays 0 and the result is (-1,-1).
    	int m,n;
    	long temp,max=0;
    	temp=0;
    	for(m=0;m<=14;m++)
    	for(n=0;n<=14;n++){
    		if(board[m][n]==2){
    			//电脑方考虑走法
    			temp=calw(m,n,1);
    			if(temp>2200) temp=temp*3;
    			if(max<temp){
    				max=temp;
    				equalMax[0]=new int[3];
    				// The tie list is reset to -1; the equality test just below then fires at once
    				// and rewrites entry 0, leaving m_equalMax at 0.
    				m_equalMax=-1;
    				equalMax[0][0]=m;
    				equalMax[0][1]=n;
    			}
    			if((max==temp)&&max!=0) {
    				m_equalMax=m_equalMax+1;
    				equalMax[m_equalMax]=new int[3];
    				equalMax[m_equalMax][0]=m;
    				equalMax[m_equalMax][1]=n;

    			}
    			//电脑方考虑阻击走法
    			temp=calw(m,n,0);	
    			// Block scores under 200 lose 1 so an equal attack score wins the cell, e.g. raw
    			// 50 gives attack 50 but block 49; from 200 up they double, so raw 200 blocks at
    			// 400.
    			if(temp<200) temp=temp-1;
    			else temp=temp*2;
    			if(max<temp){
    				max=temp;
    				equalMax[0]=new int[3];
    				m_equalMax=-1;
    				equalMax[0][0]=m;
    				equalMax[0][1]=n;
    			}
    			if((max==temp)&&max!=0) {
    				m_equalMax=m_equalMax+1;
    				equalMax[m_equalMax]=new int[3];
    				equalMax[m_equalMax][0]=m;
    				equalMax[m_equalMax][1]=n;

    			}
    		}
    	}
    	if(max==0) {
    		resultX=-1;
    		resultY=-1;
    	}
    	else{
    		   // Math.random() is below 1, so rand stays within 0..m_equalMax.
    		   int rand= (int)(Math.random()*(m_equalMax+1));
    		   resultX=equalMax[rand][0];
    		   resultY=equalMax[rand][1];
    	    }
    }
     
//draw check

    public boolean isDrawNow(int x,int y){
        System.out.println(" X="+x+",Y="+y);
        // Returns true only when the cell lies below xn and yn and holds neither side's stone.
        if((x>=xn)||(y>=yn)) return false;
        if((board[x][y]==1)||(board[x][y]==0))
          return false;
        else
          return true;
   }

    public boolean isOK(){
      int m,n,v;
      for(m=0;m<=14;m++){
    	  for(n=0;n<=14;n++){
    		  if(board[m][n]==2) continue;
    		  v=board[m][n];
    		  // From each stone, five cells are compared along the x-up/y-down diagonal, along x,
    		  // along the main diagonal and along y; the m<=10, n>=4 and n<=10 guards keep every
    		  // index inside 0..14.
    		  if((m<=10)&&(n>=4)&&(v==board[m][n])&&(v==board[m+1][n-1])&&(v==board[m+2][n-2])
    				  &&(v==board[m+3][n-3])&&(v==board[m+4][n-4]))
    			  return true;
    		  if((m<=10)&&(v==board[m][n])&&(v==board[m+1][n])&&(v==board[m+2][n])
    				  &&(v==board[m+3][n])&&(v==board[m+4][n]))
    			  return true;
    		  if((m<=10)&&(n<=10)&&(v==board[m][n])&&(v==board[m+1][n+1])&&(v==board[m+2][n+2])
    				  &&(v==board[m+3][n+3])&&(v==board[m+4][n+4]))
    			  return true;
    		  if((n<=10)&&(v==board[m][n])&&(v==board[m][n+1])&&(v==board[m][n+2])
    				  &&(v==board[m][n+3])&&(v==board[m][n+4]))
    			  return true;
    	  }
      }
      return false; 
    }
}
