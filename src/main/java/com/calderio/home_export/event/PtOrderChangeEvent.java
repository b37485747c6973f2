/*
 * Event carrying an order status string alongside the source class passed to BaseEvent; the status
 * is fixed at construction.
 */
package com.calderio.home_export.event;

import com.calderio.power.event.BaseEvent;

public class PtOrderChangeEvent  extends BaseEvent {

    public static final String ORDER_DETAIL_CHANGE = "order_detail_change";

    private String status;


    public PtOrderChangeEvent(Class source, String status){
        super(source);
        this.status=status;
    }

    public String getOrderStatus(){
        return status;
    }

}
