/*
 * Draws a six-position password field as a row of box bitmaps with one circle per position in
 * place of the typed characters. The text watcher flags each position in digits as filled or empty
 * when a character is inserted or removed there. onDraw lays out the boxes, then paints the circle
 * bitmap for filled positions and a plain white circle for empty ones. emptyEdit clears the text
 * together with every flag.
 */
package com.brinofen.ipos2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brinofen.ipos2.util.Resource;

public class PassWordEditText extends EditText
{
	/**
	 * Holds one entry per position, 1 once a character is entered and 0 when empty. onDraw paints
	 * one circle for each entry.
	 */
	int[] digits = new int[6];
    TextWatcher textwatch = new TextWatcher()
	{
		@ Override
		public void onTextChanged( CharSequence s , int start , int before, int count )
		{
		}
		
		@ Override
		public void beforeTextChanged( CharSequence s , int start , int count,
				int after )
		{
			// mark the position as filled or cleared
			digits[start] = ( after == 0 ? 0 : 1 );
		}
		
		@ Override
		public void afterTextChanged( Editable s )
		{
		}
	};
	
	public PassWordEditText( Context context )
	{
		super( context );
		this.addTextChangedListener( textwatch );
	}
	
	public PassWordEditText( Context context , AttributeSet attrs )
	{
		super( context , attrs );
		this.addTextChangedListener( textwatch );
	}
	
	public PassWordEditText( Context context , AttributeSet attrs,
			int defStyle )
	{
		super( context , attrs , defStyle );
		this.addTextChangedListener( textwatch );
	}
	
	public String getCount()
	{
		return getText().toString();
	}
	
	/**
	 * Clearing the text reports a change only at position 0. The loop resets the remaining flags
	 * so no stale filled circles are drawn.
	 */
	public void emptyEdit()
	{
		this.setText( "" );
		if( digits != null )
		{
			for( int i = 0 ; i < digits.length ; i++ )
			{
				digits[i] = 0;
			}
		}
	}
	
	@ Override
	protected void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		Bitmap left = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pop_password_left" ) );
		Bitmap centre = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pop_password_centre" ) );
		Bitmap right = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pop_password_right" ) );
		Bitmap circle = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pic_circle" ) );
		int width = this.getWidth();
		int dWidth = left.getWidth();
		int cWidth = centre.getWidth();
		int rWidth = right.getWidth();
		int height = left.getHeight();
		int circleWidth = circle.getWidth();
		int circleHeight = circle.getHeight();
		// The row is a left cap, four centre boxes and a right cap. For example, caps 40 wide and
		// boxes 30 wide give 200; in a 300-wide view ajustwidth becomes 50. When the view is not
		// wider than the row, ajustwidth stays 0.
		int totalWidth = dWidth + rWidth + cWidth * 4;
		// horizontal offset that centres the box row in the view
		int ajustwidth = 0;
		if( width > totalWidth )
		{
			ajustwidth = ( width - totalWidth ) / 2;
		}
		
		Paint pt = new Paint();
		pt.setAntiAlias( true );
		
		// Painting the background over the whole canvas after super.onDraw hides the text the
		// EditText drew, leaving only the boxes and circles.
		canvas.drawColor( getResources().getColor(Resource.getColorByName(getContext(), "bg_color")) );
		canvas.drawBitmap( left , ajustwidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth + cWidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth + 2 * cWidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth + 3 * cWidth , 0 , pt );
		canvas.drawBitmap( right , ajustwidth + dWidth + 4 * cWidth , 0 , pt );
		
		Paint p = new Paint();
		p.setColor( Color.WHITE );
		p.setStyle( Paint.Style.FILL );
		p.setAntiAlias( true );
		// entered positions show the circle bitmap, empty ones a plain white circle
		for( int n = 0 ; n < digits.length ; n++ )
		{
			if( digits != null && digits[n] == 1 )
			{
				// Each circle is centred on its box: the left cap's centre plus 3 for n 0, the box
				// centres for n 1 to 4, and the right cap's centre minus 3 for n 5. With the
				// widths above, the centres are 73, 105, 135, 165, 195 and 227. The bitmap is
				// offset by half its width and height to match.
				if( n == 0 )
				{
					canvas.drawBitmap( circle , ( dWidth / 2 ) + ajustwidth + 3
							- ( circleWidth / 2 ) , ( height / 2 )
							- ( circleHeight / 2 ) , pt );
				}
				else if( n > 0 && n < 5 )
				{
					canvas.drawBitmap( circle , ajustwidth + dWidth
							+ ( cWidth / 2 ) + ( n - 1 ) * cWidth
							- ( circleWidth / 2 ) , ( height / 2 )
							- ( circleHeight / 2 ) , pt );
				}
				else
				{
					canvas.drawBitmap( circle , ajustwidth + dWidth
							+ ( rWidth / 2 ) + ( n - 1 ) * cWidth
							- ( circleWidth / 2 ) - 3 , ( height / 2 )
							- ( circleHeight / 2 ) , pt );
				}
			}
			else
			{
				if( n == 0 )
				{
					canvas.drawCircle( ( dWidth / 2 ) + ajustwidth + 3 , height / 2 ,
							circleWidth / 2 , p );
				}
				else if( n > 0 && n < 5 )
				{
					canvas.drawCircle( ajustwidth + dWidth + ( cWidth / 2 )
							+ ( n - 1 ) * cWidth , height / 2 , circleWidth / 2 , p );
				}
				else
				{
					canvas.drawCircle( ajustwidth + dWidth + ( rWidth / 2 )
							+ ( n - 1 ) * cWidth - 3 , height / 2 ,
							circleWidth / 2 , p );
				}
			}
		}
	}
}
