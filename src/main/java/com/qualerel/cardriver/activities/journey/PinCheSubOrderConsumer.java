/*
 * Takes the sub-order the driver picked and reorders the carpool's two lists around it. The leg
 * being reordered gets new 1-based sequence numbers from list position, while the other leg keeps
 * the numbers already stored on each SubOrderBean. The rebuilt lists replace those in orderDetail,
 * the chosen order becomes currentSubOrder, and the sequences go out through
 * presenter.updatePinCheSeq.
 */
package com.qualerel.cardriver.activities.journey;

import io.reactivex.functions.Consumer;

import com.qualerel.cardriver.net.reqbeans.PinCheUpdateSeqReqBody;
import com.qualerel.cardriver.net.reqbeans.PinCheUpdateSeqSubBean;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the chosen sub-order to the front of the pick-up (travelStatus 0) or drop-off sequence. It
 * rebuilds pinCheSeqMap and sends the new order to the server.
 */
class PinCheSubOrderConsumer implements Consumer<SubOrderBean> {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheSubOrderConsumer(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SubOrderBean subOrderBean) throws Exception {
        // The chosen bean is flagged as running before it is placed in the lists, so the stored
        // entry carries the flag.
        subOrderBean.setIsRuning(1);
        List<SubOrderBean> subOrderBeans = new ArrayList<>();
        List<SubOrderBean> endSubOrderBeans = new ArrayList<>();
        activity.pinCheSeqMap.clear();
        // Put the chosen order next in the pick-up or drop-off sequence
        if (activity.travelStatus == 0) {
            // A first entry with drivingStatus 2 stays first. get(0) requires the pick-up list to
            // be non-empty.
            if (activity.orderDetail.getContent().getSubOrderList().get(0).getDrivingStatus() == 2) {
                subOrderBeans.add(activity.orderDetail.getContent().getSubOrderList().get(0));
            }
            // Example: list [A(status 2), B, C] with C chosen gives [A, C, B], so the start
            // sequences become A=1, C=2, B=3.
            subOrderBeans.add(subOrderBean);
            for (SubOrderBean subOrderBean1 : activity.orderDetail.getContent().getSubOrderList()) {
                // Apart from the chosen order, every other entry with drivingStatus 2 is left out
                // by this filter. The first one is kept only through the check above.
                if (!subOrderBean1.getOrderNo().equals(subOrderBean.getOrderNo()) && subOrderBean1.getDrivingStatus() != 2) {
                    subOrderBeans.add(subOrderBean1);
                }
            }
            // In pick-up mode the drop-off list is copied unchanged.
            endSubOrderBeans.addAll(activity.orderDetail.getContent().getEndSubOrderList());
            for (int i = 0; i < subOrderBeans.size(); i++) {
                SubOrderBean subOrderBean1 = subOrderBeans.get(i);
                if (subOrderBean1 != null) {
                    PinCheUpdateSeqSubBean pinCheUpdateSeqSubBean = new PinCheUpdateSeqSubBean();
                    pinCheUpdateSeqSubBean.orderNo = subOrderBean1.getOrderNo();
                    // The sequence is the list index plus one, so the first entry gets 1.
                    pinCheUpdateSeqSubBean.startPassengerSeq = i + 1;
                    activity.pinCheSeqMap.put(pinCheUpdateSeqSubBean.orderNo, pinCheUpdateSeqSubBean);
                }
            }
            for (int i = 0; i < endSubOrderBeans.size(); i++) {
                SubOrderBean subOrderBean1 = endSubOrderBeans.get(i);
                if (subOrderBean1 != null && activity.pinCheSeqMap.containsKey(subOrderBean1.getOrderNo())) {
                    // End sequences are copied from each drop-off bean's stored end number, and
                    // only for orders already in the map.
                    activity.pinCheSeqMap.get(subOrderBean1.getOrderNo()).endPassengerSeq = subOrderBean1.getEndPassengerNo();
                }
            }
        } else {
            subOrderBeans.addAll(activity.orderDetail.getContent().getSubOrderList());
            // Drop-off mode mirrors the pick-up case: a first entry with drivingStatus 3 stays
            // first, the chosen order follows, then the rest that are not status 3.
            if (activity.orderDetail.getContent().getEndSubOrderList().get(0).getDrivingStatus() == 3) {
                endSubOrderBeans.add(activity.orderDetail.getContent().getEndSubOrderList().get(0));
            }
            endSubOrderBeans.add(subOrderBean);
            for (SubOrderBean subOrderBean1 : activity.orderDetail.getContent().getEndSubOrderList()) {
                if (!subOrderBean1.getOrderNo().equals(subOrderBean.getOrderNo()) && subOrderBean1.getDrivingStatus() != 3) {
                    endSubOrderBeans.add(subOrderBean1);
                }
            }
            for (int i = 0; i < subOrderBeans.size(); i++) {
                SubOrderBean orderBean = subOrderBeans.get(i);
                if (orderBean != null) {
                    PinCheUpdateSeqSubBean subOrder = new PinCheUpdateSeqSubBean();
                    subOrder.orderNo = orderBean.getOrderNo();
                    // Here the start sequences come from each bean's stored start number rather
                    // than from list position.
                    subOrder.startPassengerSeq = orderBean.getStartPassengerNo();
                    activity.pinCheSeqMap.put(subOrder.orderNo, subOrder);
                }
            }
            for (int i = 0; i < endSubOrderBeans.size(); i++) {
                SubOrderBean endSubOrderBean = endSubOrderBeans.get(i);
                if (endSubOrderBean != null && activity.pinCheSeqMap.containsKey(endSubOrderBean.getOrderNo())) {
                    // Example: drop-off list [X(status 3), Y, Z] with Z chosen gives [X, Z, Y],
                    // and end sequences 1, 2 and 3 for any of them that are in the map.
                    activity.pinCheSeqMap.get(endSubOrderBean.getOrderNo()).endPassengerSeq = i + 1;
                }
            }
        }

        PinCheUpdateSeqReqBody updateSeqReqBody = new PinCheUpdateSeqReqBody();
        updateSeqReqBody.driverName = activity.driverName;
        updateSeqReqBody.loginName = activity.loginName;
        updateSeqReqBody.orderType = activity.orderType;
        updateSeqReqBody.supplierCd = activity.supplierCd;
        List<PinCheUpdateSeqSubBean> subBeanList = new ArrayList<>();
        // Each entry carries its own start and end numbers, so the sequence does not depend on the
        // order the map's values are iterated in.
        for (PinCheUpdateSeqSubBean seqSubBean : activity.pinCheSeqMap.values()) {
            subBeanList.add(seqSubBean);
        }
        // Local state is updated before the request is sent, without waiting for the server's
        // reply.
        activity.orderDetail.getContent().setSubOrderList(subOrderBeans);
        activity.orderDetail.getContent().setEndSubOrderList(endSubOrderBeans);
        activity.currentSubOrder = subOrderBean;
        updateSeqReqBody.subOrderSeqList = subBeanList;
        activity.presenter.updatePinCheSeq(updateSeqReqBody);
    }
}
